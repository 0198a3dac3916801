/*
 * Holds a static check that a string is a whole int, made by letting Integer.parseInt try it and
 * treating its NumberFormatException as a no.
 */
package tk.Evsator.EntityMaster;

public class OtherTools {
	/**
	 * True when the whole text parses as an int, so "14" is one and "undefined", "1.5" or null
	 * are not.
	 */
	public static boolean isInteger(String text){
		try{
			Integer.parseInt(text);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}
}
