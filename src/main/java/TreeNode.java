/**
 * Binary tree node. The tree itself (root, counts, total widths) lives in statics, so only one
 * tree exists at a time.
 */
public class TreeNode {
	/**
	 * Marks depth, index and widths not yet set. After init it also leaves allOfNWL and allOfNWR
	 * at -1.
	 */
	final static int UNDEF_INT = -1;
	
	static int nodeNum;
	static int maxDepth;
	static int allOfNWL;
	static int allOfNWR;
	
	static TreeNode root;
	
	private TreeNode parent;
	private TreeNode left;
	private TreeNode right;
	
	// 根からのEdge数
	private int depth;
	// Nodeを出力する時に，分岐Nodeの下での横幅をおさめるため後で親に書き込むが，葉等の右下または左下のために初期値をもつ．
	private int needWidthLeft;
	private int needWidthRight;
	
	// leafListとリンクさせる
	// ----------------------
	// 途中の分岐でも入っている場合は区別できるように
	private int index;
	// TreeMarkがついているものの子孫にもう一度treeNodeがあるか
	private boolean isDup;
	// TreeNodeの左右が入っている場合で，Downがある場合にTreeMarkがついているか
	private boolean isCut;
	
	// preordering
	private int preorder;
	
	// constructor
	//T(1)
	TreeNode(){
		isCut = false;
		isDup = false;
	}
	
	//T(1)
	TreeNode(TreeNode parent){
		this.parent = parent;
		left = null;
		right = null;
		// setting index
		index = UNDEF_INT;
		// set default value for later calculating
		needWidthRight = UNDEF_INT;
		needWidthLeft = UNDEF_INT;
		depth = UNDEF_INT;
	}
	
	//T(1)
	TreeNode(TreeNode parent, int index){
		this.parent = parent;
		left = null;
		right = null;
		// setting index
		this.index = index;
		// set default value for later calculating
		needWidthRight = UNDEF_INT;
		needWidthLeft = UNDEF_INT;
		depth = UNDEF_INT;
	}
	
	//T(1)
	TreeNode(TreeNode parent, int depth, int index){
		this.parent = parent;
		left = null;
		right = null;
		// initializing depth
		this.depth = depth;
		this.index = index;
		// set default value for later calculating
		needWidthRight = UNDEF_INT;
		needWidthLeft = UNDEF_INT;
	}
	
	// getter
	//T(1)
	TreeNode getParent(){
		return parent;
	}
	//T(1)
	TreeNode getLeft(){
		return left;
	}
	//T(1)
	TreeNode getRight(){
		return right;
	}
	//T(1)
	int getDepth(){
		return depth;
	}
	//T(1)
	int getNeedWidthLeft(){
		return needWidthLeft;
	}
	//T(1)
	int getNeedWidthRight(){
		return needWidthRight;
	}
	//T(1)
	int getIndex(){
		return index;
	}
	//T(1)
	int getPreOrder(){
		return preorder;
	}
	//T(1)
	boolean getDup(){
		return isDup;
	}
	//T(1)
	boolean getCut(){
		return isCut;
	}
	
	// setter
	//T(1)
	void setParent(TreeNode parent){
		this.parent = parent;
	}
	//T(1)
	void setLeft(TreeNode left){
		this.left = left;
	}
	//T(1)
	void setRight(TreeNode right){
		this.right = right;
	}
	//T(1)
	void setDepth(int depth){
		this.depth = depth;
	}
	//T(1)
	void setNeedWidthLeft(int width){
		needWidthLeft = width;
	}
	//T(1)
	void setNeedWidthRight(int width){
		needWidthRight = width;
	}

	//T(1)
	void setIndex(int index){
		this.index = index;
	}
	
	//T(1)
	void setPreOrder(int preorder){
		this.preorder = preorder;
	}
	
	
	/**
	 * LeafList is not touched here; makeTree clears it separately.
	 */
	static void init(){
		maxDepth = 0;
		nodeNum = 0;
		allOfNWR = UNDEF_INT;
		allOfNWL = UNDEF_INT;
		root = null;
	}
	
	//T(1)
	static TreeNode returnBad(){
		// Resets everything and returns null, so makeTree's caller sees the failure.
		System.out.println("bad string");
		init();
		return null;
	}
	
	//T(1)
	static TreeNode returnEmpty(){
		System.out.println("empty string");
		init();
		return null;
	}
	
	// preordering
	//T(n)
	// start index must be 1
	static int preOrder(TreeNode node, int index){
		// Numbers nodes in preorder, left before right, and returns the next unused number. E.g. a
		// root with two leaves started at 1 gets 1, 2, 3 and returns 4.
		if(node == null){
			return index;
		}
		node.setPreOrder(index);
		return preOrder(node.getRight(), preOrder(node.getLeft(), index + 1));
	}
	//T(n)
	static TreeNode makeTree(String str){
		// Parses under a sentinel root with depth -1 and index 0 whose left child becomes the real
		// root. Each node's index is nodeNum at creation, so a leaf name read right after '(' or
		// ',' is stored under its own node's index.
		LeafList.init();
		int depth = UNDEF_INT;
		
		// initializing node
		root = new TreeNode(null, depth, nodeNum);
		TreeNode nowNode = new TreeNode(root, ++depth, ++nodeNum);
		root.setLeft(nowNode);
		
		// initializing token
		TreeToken token = null;
		TreeNode preToken = null;
		
		// initializing str searching
		int index[] = new int[1];
		// One-element array so nextToken can advance the position in place.
		index[0] = 0;
		
		// checking Tree
		while((token = TreeToken.nextToken(str, index)) != null){
			// case CHAR is open, close, comma, asterisk, hat and semicolon
			if(token.getType() == valueType.CHAR){
				switch(token.getCValue()){
					// case of open, go down and make new node to left or right and set depth plus 1
					case '(':{
						// '(' fills the left child first, then the right; a third child is
						// rejected.
						if(nowNode.getLeft() == null){
							nowNode.setLeft(new TreeNode(nowNode, ++depth, ++nodeNum));
							if(depth > maxDepth){
								maxDepth = depth;
							}
							nowNode = nowNode.getLeft();
						}
						else if(nowNode.getRight() == null){
							nowNode.setRight(new TreeNode(nowNode, ++depth, ++nodeNum));
							if(depth > maxDepth){
								maxDepth = depth;
							}
							nowNode = nowNode.getRight();
						}
						else{
							return returnBad();
						}
						// set previous token pointer to null
						preToken = null;
						break;
					}
					// case of close, go up, set nowNode to parent value and set depth minus 1
					case ')':{
						// The sentinel has no parent, so a ')' with nothing open is rejected.
						if(nowNode == root){
							return returnBad();
						}
						depth--;
						// set previous token pointer to last pointed node
						preToken = nowNode;
						nowNode = nowNode.getParent();
						break;
					}
					// case of comma, go right and make new node to right and set depth plus 1
					case ',':{
						// ',' needs a left child already present and the right still empty.
						if(nowNode.getLeft() == null || nowNode.getRight() != null){
							return returnBad();
						}
						nowNode.setRight(new TreeNode(nowNode, ++depth, ++nodeNum));
						nowNode = nowNode.getRight();
						// set previous token pointer to null
						preToken = null;
						break;
					}
					// case of semicolon
					case ';':{
						// but ignored
						break;
					}
					// case of asterisk, set isCut and not make new node for text data
					case '*':{
						// '*' and '^' apply to the node closed by the last ')' or name. '*' clears
						// that pointer and '^' keeps it, so "a^*" sets both flags while "a*^" is
						// rejected.
						if(preToken == null){
							System.out.println("here");
							return returnBad();
						}
						preToken.isCut = true;
						// set previous token pointer to null
						preToken = null;
						break;
					}
					// case of hat, set isDup and not make new node for text data
					case '^':{
						if(preToken == null){
							System.out.println("here2");
							return returnBad();
						}
						preToken.isDup = true;
						break;
					}
					// the others are not set on Newick format
					default:{
						System.out.println("here3");
						return returnBad();
					}
				}
			}
			// case STRING means leaf
			else if(token.getType() == valueType.STRING){
				// register the leaf text, go up, set previous token pointer to last pointed node and set depth minus 1
				// A name after the whole tree has closed has no node to close and is rejected.
				if(nowNode == root){
					return returnBad();
				}
				LeafList.insert(new LeafList(nodeNum, token.getSValue()));
				// A name also closes its node, moving back to the parent like ')'.
				preToken = nowNode;
				nowNode = nowNode.getParent();
				depth--;
				
			}
		}
		
		// Unbalanced parentheses leave nowNode away from the sentinel, and a second top-level tree
		// gives the sentinel a right child; either input is rejected.
		if(nowNode != root || root.getRight() != null){
			System.out.println("here4");
			return returnBad();
		}
		
		if(root == null){
			return returnEmpty();
		}
		// bypassing root
		root = root.getLeft();
		// setting root's parent null
		root.setParent(null);
		
		// width setting
		setNW();
		
		// preordering
		preOrder(root, 1);
		
		return root;
	}
	
	//T(n)
	// setting width of branch left and right to drawable
	static void setNW(){
		// The totals sum widths down the left and right spines from the root, giving the canvas
		// extent on each side.
		setNW(root);
		allOfNWL = getTotalNWL(root);
		allOfNWR = getTotalNWR(root);
	}
	
	//T(n)
	static void setNW(TreeNode node){
		if(node == null){
			return;
		}else{
			// Postorder: children must have their widths stored before the parent's widths are
			// computed from them.
			setNW(node.getLeft());
			setNW(node.getRight());
			node.setNeedWidthLeft(getNWL(node));
			node.setNeedWidthRight(getNWR(node));
		}
	}
	//T(n)
	static int getNWL(TreeNode node){
		// One unit plus the right-hand widths down the left child's right spine. A leaf gets 1 and
		// 1. A node over two leaves gets 2 and 2, so each leaf is drawn 16 px to its side.
		if(node == null){
			return 0;
		}
		return 1 + getTotalNWR(node.left);
	}
	//T(n)
	static int getNWR(TreeNode node){
		if (node == null){
			return 0;
		}
		return 1 + getTotalNWL(node.right);
	}	
	//T(n)
	static int getTotalNWL(TreeNode node){
		// Sums needWidthLeft along the left spine; gives 0 for null.
		int i = 0;
		TreeNode p = node;
		while(p != null){
			i += p.getNeedWidthLeft();
			p = p.getLeft();
		}
		return i;
	}	
	//T(n)
	static int getTotalNWR(TreeNode node){
		int i = 0;
		TreeNode p = node;
		while(p != null){
			i += p.getNeedWidthRight();
			p = p.getRight();
		}
		return i;
	}
	
	// print data
	//T(n)
	static void printIndex(TreeNode node){
		if(node == null){
			return;
		}
		System.out.println("index:" + node.getIndex() +"\t(w_left:" + node.getNeedWidthLeft() + ",w_right:" + node.getNeedWidthRight() + ")");
		printIndex(node.getLeft());
		printIndex(node.getRight());
	}
	//T(n)
	static void printIndexAll(){
		printIndex(root);
		System.out.println();
	}
	
}
