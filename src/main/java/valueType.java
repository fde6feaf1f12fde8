// set valueType for Token
enum valueType {
	/**
	 * CHAR marks an operator token, STRING a name.
	 */
	STRING, CHAR;
}
