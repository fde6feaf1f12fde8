/*
 * Checks the static LeafList that maps an integer key to a label: init empties it, search returns
 * the label from the latest insert for a key or null, and maxLength gives the longest label's
 * length.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LeafListTest {
	@Test
	public void searchFindsTheNewestEntryForAKey(){
		LeafList.init();
		assertNull(LeafList.search(1));
		LeafList.insert(new LeafList(1, "old"));
		LeafList.insert(new LeafList(2, "other"));
		// Reinserting key 1 shadows the earlier entry, so "old" is no longer returned.
		LeafList.insert(new LeafList(1, "new"));
		assertEquals("new", LeafList.search(1));
		assertNull(LeafList.search(3));
	}

	@Test
	public void maxLengthIsTheLongestLabel(){
		LeafList.init();
		assertEquals(0, LeafList.maxLength());
		LeafList.insert(new LeafList(1, "ab"));
		LeafList.insert(new LeafList(2, "abcde"));
		LeafList.insert(new LeafList(3, "a"));
		assertEquals(5, LeafList.maxLength());
	}
}
