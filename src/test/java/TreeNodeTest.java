/*
 * Checks TreeNode.makeTree, which parses a Newick string into a binary tree kept in static state
 * (root, maxDepth, allOfNWL, allOfNWR) and files leaf labels in LeafList under each node's index.
 * The tests cover parent and child links, depth, the width each subtree needs on either side, the
 * ^ and * marks, and malformed input, which makes makeTree return null.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class TreeNodeTest {
	// The program resets the static tree before each parse, as Draw does.
	@Before
	public void reset(){
		TreeNode.init();
	}

	@Test
	public void nestedTreeKeepsShapeLabelsAndDepth(){
		TreeNode root = TreeNode.makeTree("((a,b),c);");
		assertNull(root.getParent());
		TreeNode inner = root.getLeft();
		TreeNode c = root.getRight();
		assertEquals(root, inner.getParent());
		// Leaves are looked up by their index; the internal node has no label, so its search gives
		// null.
		assertEquals("a", LeafList.search(inner.getLeft().getIndex()));
		assertEquals("b", LeafList.search(inner.getRight().getIndex()));
		assertEquals("c", LeafList.search(c.getIndex()));
		assertNull(LeafList.search(inner.getIndex()));
		assertNull(c.getLeft());
		// The root is at depth 0, so a and b sit at depth 2.
		assertEquals(2, TreeNode.maxDepth);
	}

	@Test
	public void widthsMakeRoomForEachSubtree(){
		TreeNode root = TreeNode.makeTree("(((a,b),c),(d,((e,f),g)));");
		TreeNode left = root.getLeft();
		TreeNode right = root.getRight();
		// A leaf child needs one unit on each side.
		assertEquals(1, left.getRight().getNeedWidthLeft());
		assertEquals(1, left.getRight().getNeedWidthRight());
		// One unit plus the right widths down the left child's right spine, and the mirror.
		assertEquals(1 + 2 + 1, left.getNeedWidthLeft());
		assertEquals(1 + 1, left.getNeedWidthRight());
		assertEquals(1 + 2 + 1, root.getNeedWidthLeft());
		assertEquals(1 + 2 + 1, root.getNeedWidthRight());
		assertEquals(1 + 4 + 2 + 1, right.getNeedWidthRight());
		// The totals run further than the root's own widths: 11 on the left and 15 on the right.
		assertEquals(4 + 4 + 2 + 1, TreeNode.allOfNWL);
		assertEquals(4 + 8 + 2 + 1, TreeNode.allOfNWR);
	}

	@Test
	public void marksFollowTheirNode(){
		TreeNode root = TreeNode.makeTree("((a^*,b)*,c);");
		TreeNode a = root.getLeft().getLeft();
		assertTrue(a.getDup());
		assertTrue(a.getCut());
		assertTrue(root.getLeft().getCut());
		assertFalse(root.getLeft().getDup());
		assertFalse(root.getRight().getCut());
		// A mark must follow a name or a closing parenthesis, and ^ must come before *; a bare
		// mark or the reversed order returns null.
		assertNull(TreeNode.makeTree("(a*^,b);"));
		assertNull(TreeNode.makeTree("(*,b);"));
		assertNull(TreeNode.makeTree("(a,^b);"));
	}

	@Test
	public void malformedTreesAreRejected(){
		// Three children under one node are rejected, since each node holds only left and right.
		assertNull(TreeNode.makeTree("(a,b,c);"));
		// A failed parse also leaves root null.
		assertNull(TreeNode.root);
		assertNull(TreeNode.makeTree("((a,b),c;"));
		assertNull(TreeNode.makeTree("(a,b));"));
		assertNull(TreeNode.makeTree("(a,b)c,d;"));
	}
}
