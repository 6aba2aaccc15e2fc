/*
 * A growable object list in the style of Vector: elementData is the backing array and elementCount
 * counts the live slots at its front. Every add or insert goes through ensureCapacity, which
 * doubles the array when it is full. Reads return null for a bad index instead of throwing. Small
 * helpers turn an element's string form into an int or a boolean.
 */
package com.cylazo.sjl;

public class Arraylist {

	/**
	 * Number of live elements; slots from here to the end of elementData are unused.
	 */
	private int elementCount;

 
	private Object elementData[];

	public Arraylist() {
		// Default starting capacity is 10 slots.
		this(10);
	}
 
	public Arraylist(int initialSize) {

		this.elementData = new Object[initialSize];
	}

	/**
	 * The copy's array is sized exactly to the count and holds the same element references.
	 */
	public Arraylist clone() {
		Arraylist al = new Arraylist();
		al.elementCount = elementCount;
		al.elementData = new Object[elementCount]; 
		copyInto(al.elementData);
		return al;
	}

	public void addElement(Object o) {
		// Null is silently ignored here, but insertElementAt and setElementAt do accept it.
		if (o == null)
			return;
		ensureCapacity(elementCount + 1);
		elementData[elementCount++] = o;
	}
	
	public void insertElementAt(Object obj,int index){
		if (index > elementCount)
			throw new ArrayIndexOutOfBoundsException(index + " > " + elementCount);
		ensureCapacity(elementCount + 1);
		// Shifts the tail right by one; index equal to the count appends. Example: size 3, insert
		// at 1 moves slots 1..2 to 2..3.
		System.arraycopy(elementData, index, elementData, index + 1, elementCount - index);
		elementData[index] = obj;
		++elementCount;
	}
	

	private void ensureCapacity(int minCapacity) {
		int oldCapacity = elementData.length;
		if (minCapacity > oldCapacity) {
			Object oldData[] = elementData;
			// Example: capacity 10 needing 11 grows to 20; capacity 0 doubles to 0, so minCapacity
			// wins.
			int newCapacity = oldCapacity * 2;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			elementData = new Object[newCapacity];
			System.arraycopy(oldData, 0, elementData, 0, elementCount);
		}
	}

	public void setElementAt(Object obj, int index) {
		if (index >= elementCount) {
			throw new ArrayIndexOutOfBoundsException(index + " >= " + elementCount);
		}
		elementData[index] = obj;
	}

	public Object getLast() {
		return elementData[elementCount - 1];
	}

	public void remove(Object obj) {
		if (obj == null)
			return;
		for (int i = 0; i < elementCount; ++i) {
			// Only the first element equal to obj is removed.
			if (elementData[i].equals(obj)) {
				removeElementAt(i);
				break;
			}
		}
	}
					  
	public void removeElementAt(int index) {
		if (index < 0 || index > elementCount) {
			throw new ArrayIndexOutOfBoundsException(index + " index <> " + elementCount);
		}
		// j is the number of elements after index. Example: size 5, remove 1 gives j=3, moving
		// slots 2..4 down to 1..3, then clearing slot 4.
		int j = elementCount - 1 - index;
		System.arraycopy(elementData, index + 1, elementData, index, j); 
		elementData[--elementCount] = null;
	}

	public void removeAllElements() {
		for (int i = 0; i < elementData.length; ++i) {
			elementData[i] = null;
		}
		// The capacity goes back to 10 whatever the earlier size was.
		elementData = new Object[10];
		System.gc();
		elementCount = 0;
	}

	public final Object elementAt(int index) {
		return (index < 0 || index >= elementCount) ? null : elementData[index];
	}

	public void copyInto(Object anArray[]) {
		// The target array must have room for size() elements.
		System.arraycopy(elementData, 0, anArray, 0, elementCount);
	}

	public final int size() {
		return elementCount; 
	}
	
	public void setSize(int newSize) {  
		if (newSize > elementCount) {
			ensureCapacity(newSize);
		} else {
			// When shrinking, the dropped slots are nulled; when growing, the new slots stay null.
			for (int i = newSize; i < elementCount; ++i) {
				elementData[i] = null;
			}
		}
		elementCount = newSize;
	}

	public boolean isEmpty() {
		return this.elementCount == 0;
	}
	
	public int toInt(int index) {
		int value=0;
		try{
			// An out-of-range index or a non-numeric element makes parseInt throw
			// NumberFormatException to the caller.
			value=Integer.parseInt(toString(index));
		}catch (ClassCastException e) {
			try{
				value=((Integer)this.elementAt(index)).intValue();
			}catch (NumberFormatException e2) {
				throw new NumberFormatException ("NumberIllegalFormat");
			}
			
		}
		return value;
	}

	public  String toString( int index ) {
		String str = "";
		try{
			// A null element or a bad index falls into the catch and gives an empty string.
			str = this.elementAt(index).toString();
		}catch( Exception e ){}
		return str;
	}
	
	public  boolean toBoolean( int index ) {
		boolean value = false;
		try{
			// Only the text "true", in any letter case, gives true.
			value = this.elementAt(index).toString().toLowerCase().equals("true"); 
		}catch( Exception e ){
		}
		return value;
	}
	public Object[] toArray() {
        Object[] result = new Object[elementCount];
        copyInto(result);
        return result;
    }
}
