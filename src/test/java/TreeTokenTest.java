/*
 * Checks TreeToken.nextToken, which reads from index[0] and advances it. It skips whitespace and
 * returns a STRING token for a name, a CHAR token for '(' or ',', and null at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TreeTokenTest {
	@Test
	public void namesEndAtASpaceAnOperatorOrTheEnd(){
		String str = " ab\tc(d,ef  ";
		// The one-element array lets nextToken move the caller's position.
		int[] index = {0};
		assertEquals("ab", TreeToken.nextToken(str, index).getSValue());
		assertEquals("c", TreeToken.nextToken(str, index).getSValue());
		TreeToken open = TreeToken.nextToken(str, index);
		assertEquals(valueType.CHAR, open.getType());
		assertEquals('(', open.getCValue());
		assertEquals("d", TreeToken.nextToken(str, index).getSValue());
		assertEquals(',', TreeToken.nextToken(str, index).getCValue());
		TreeToken last = TreeToken.nextToken(str, index);
		assertEquals(valueType.STRING, last.getType());
		assertEquals("ef", last.getSValue());
		assertNull(TreeToken.nextToken(str, index));
		// Starting at the string's length gives null.
		assertNull(TreeToken.nextToken("ab", new int[]{2}));
	}
}
