/*
 * Mutable holder for a call's outcome that starts as failed with an empty result.
 */
package racoon.extensions;

class ParseFunctionCallback {
	
	public boolean success = false;
	public String result = "";
	
	public ParseFunctionCallback(){
		
	}
	
}
