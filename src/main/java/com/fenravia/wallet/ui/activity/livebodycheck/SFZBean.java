/*
 * Serializable holder for identity-card text fields and image paths; every field starts as an
 * empty string rather than null.
 */
package com.fenravia.wallet.ui.Activity.livebodycheck;

import java.io.Serializable;

public class SFZBean implements Serializable{
	private static final long serialVersionUID = 4933299049724623803L;
	public String imagePath="";
	public String headImagePath="";
	public String address="";
	public String birthday="";
	public String gender="";
	public String id_card_number="";
	public String name="";
	public String race="";
	public String side="";
}
