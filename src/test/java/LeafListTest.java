import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LeafListTest {
	@Test
	public void serachFindsTheNewestEntryForAKey(){
		LeafList.init();
		assertNull(LeafList.serach(1));
		LeafList.insert(new LeafList(1, "old"));
		LeafList.insert(new LeafList(2, "other"));
		LeafList.insert(new LeafList(1, "new"));
		assertEquals("new", LeafList.serach(1));
		assertNull(LeafList.serach(3));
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
