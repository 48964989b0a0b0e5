/*
 * Holds three strings, It1, It2 and Res, with getters and setters. HintCheck reads them as
 * drawable names, and the no-arg constructor leaves all three null.
 */
package com.velvavo.bean;

public class CreditModel {
	String It1,It2,Res;

	public CreditModel(String It1, String It2,String Res) {
		super();
		this.It1 = It1;
		this.It2 = It2;
		this.Res = Res;
	}

	public CreditModel()
	{
		
	}

	public String getIt1() {
		return It1;
	}

	public void setIt1(String it1) {
		It1 = it1;
	}

	public String getIt2() {
		return It2;
	}

	public void setIt2(String it2) {
		It2 = it2;
	}

	public String getRes() {
		return Res;
	}

	public void setRes(String res) {
		Res = res;
	}

}
