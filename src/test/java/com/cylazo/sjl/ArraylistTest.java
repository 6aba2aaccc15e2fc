/*
 * JUnit checks of Arraylist: order kept across adds, inserts and removals, reads out of range
 * returning null, clones that stay independent, resizing, element conversion and index errors.
 */
package com.cylazo.sjl;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArraylistTest {
	@Test
	public void keepsItsElementsInOrder() {
		Arraylist list = new Arraylist(1);
		assertTrue(list.isEmpty());
		list.addElement("a");
		// The final array holds only a, b and c, so adding null is expected to add nothing.
		list.addElement(null);
		list.addElement("c");
		list.insertElementAt("b", 1);
		assertArrayEquals(new Object[] { "a", "b", "c" }, list.toArray());
		list.setElementAt("B", 1);
		list.remove("a");
		// After setElementAt and remove("a") the list is [B, c], so index 1 removes c.
		list.removeElementAt(1);
		assertArrayEquals(new Object[] { "B" }, list.toArray());
		assertEquals("B", list.getLast());
		assertNull(list.elementAt(1));
		assertNull(list.elementAt(-1));

		Arraylist copy = list.clone();
		list.removeAllElements();
		assertTrue(list.isEmpty());
		assertEquals("B", copy.elementAt(0));
		copy.setSize(3);
		assertEquals(3, copy.size());
		assertNull(copy.elementAt(2));
		// setSize(3) pads with nulls; setSize(0) empties the copy.
		copy.setSize(0);
		assertNull(copy.elementAt(0));
	}

	@Test
	public void convertsElements() {
		Arraylist list = new Arraylist();
		list.addElement(Integer.valueOf(7));
		list.addElement("12");
		list.addElement("TRUE");
		assertEquals(7, list.toInt(0));
		assertEquals(12, list.toInt(1));
		assertTrue(list.toBoolean(2));
		// Index 3 is past the end, so toBoolean gives false and toString gives an empty string
		// rather than throwing.
		assertFalse(list.toBoolean(3));
		assertEquals("", list.toString(3));
		// "TRUE" is not a number, so toInt throws.
		assertThrows(NumberFormatException.class, () -> list.toInt(2));
	}

	@Test
	public void refusesBadIndexes() {
		Arraylist list = new Arraylist();
		list.addElement("a");
		// With one element, inserting at 2 and setting at 1 are both out of range.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.insertElementAt("x", 2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.setElementAt("x", 1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.removeElementAt(-1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.removeElementAt(2));
		list.removeAllElements();
		// Unlike elementAt, getLast on an empty list throws instead of returning null.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.getLast());
	}
}
