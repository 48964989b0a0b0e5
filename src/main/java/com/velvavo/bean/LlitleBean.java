/*
 * Plain holder of two strings filled by setters, of which only the name can be read back.
 */
package com.velvavo.bean;

/**
 * Holds one item name and its found flag.
 */
public class LlitleBean {
	String Item,Flag;

	public String getItem() {
		return Item;
	}

	public void setItem(String item) {
		Item = item;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}

}
