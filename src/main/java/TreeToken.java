/**
 * One token: a single operator character (CHAR) or a run of other characters (STRING). The default
 * constructor leaves the type null.
 */
public class TreeToken {
	private valueType type;
	private String sValue;
	private char cValue;
	
	// constructor
	//T(1)
	TreeToken(){
		type = null;
	}
	
	//T(1)
	TreeToken(String s){
		type = valueType.STRING;
		sValue = s;
	}
	
	//T(1)
	TreeToken(char c){
		type = valueType.CHAR;
		cValue = c;
	}
	
	// getter
	//T(1)
	valueType getType(){
		return type;
	}
	//T(1)
	String getSValue(){
		return sValue;
	}
	//T(1)
	char getCValue(){
		return cValue;
	}
	
	// setter
	//T(1)
	void setType(valueType type){
		this.type = type;
	}
	//T(1)
	void setSValue(String sValue){
		this.sValue = sValue;
	}
	//T(1)
	void setCValue(char cValue){
		this.cValue = cValue;
	}
	
	// promise type of setting
	//T(1)
	void setSValue2(String sValue){
		setType(valueType.STRING);
		setSValue(sValue);
	}
	//T(1)
	void setCValue2(char cValue){
		setType(valueType.CHAR);
		setCValue(cValue);
	}
	
	// check str index
	//T(1)
	static boolean endOfStr(String str, int index){
		// Text ends at its length, a newline or a NUL character; anything after these is never
		// read.
		return (str.length() <= index || str.charAt(index) == '\n' || str.charAt(index) == '\0');
	}
	
	// check character space or not
	//T(1)
	static boolean isSpace(char c){
		return (c == ' ' || c == '\t');
	}
	
	// check character for tree or not
	//T(1)
	static boolean isOperator(char c){
		return (c == '(' || c == ',' || c == ')' || c == '*' || c == '^' || c == ';');
	}
	
	// getting Next Token
	//T(n)
	static TreeToken nextToken(String str, int[] index){
		// check index or not
		if(endOfStr(str, index[0])){
			// Returns null at the end, also when only spaces remain. Each call advances index[0]
			// past its token.
			return null;
		}
		// skip spaces, return null at end of string
		while(isSpace(str.charAt(index[0]))){
			index[0]++;
			if(endOfStr(str, index[0])){
				return null;
			}
		}
		// rule for Newick format
		if(isOperator(str.charAt(index[0]))){
			return new TreeToken(str.charAt(index[0]++));
		}
		else{
			// A name runs until a space, an operator or the end, so "ab c" yields "ab" then "c".
			int oldPointer = index[0];
			while(!endOfStr(str,index[0]) && !isSpace(str.charAt(index[0])) && !isOperator(str.charAt(index[0]))){
				index[0]++;
			}
			return new TreeToken(str.substring(oldPointer, index[0]));
		}
	}
}
