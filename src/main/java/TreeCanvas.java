/*
 * Draws the binary tree built by TreeNode.makeTree, reading the static root, depth and width
 * totals from TreeNode and leaf names from LeafList. The field initializers read those static
 * values when the canvas is constructed, so a tree must already be parsed when it is created.
 * paintComponent starts drawTree at the root's point. drawTree marks a node, then drawLeft and
 * drawRight each place the child, draw the edge and recurse back into drawTree. A node with no
 * left child is drawn as a leaf instead.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TreeCanvas extends JPanel{
	
	private JLabel lbl;
	private Font font = new Font("Serif", Font.PLAIN, 16);
	
	/**
	 * Eight pixels per width unit (16/2) and 32 pixels per depth level.
	 */
	private int disWidth = font.getSize() / 2;
	private int disHeight = disWidth * 4;
	/**
	 * Example: allOfNWL 3 and allOfNWR 2 give 8 * 5 = 40 pixels.
	 */
	private int treeWidth = disWidth * (TreeNode.allOfNWL + TreeNode.allOfNWR);
	/**
	 * Extra height leaves room for the vertical leaf labels, 8 pixels per character of the longest
	 * name.
	 */
	private int treeHeight = disHeight * TreeNode.maxDepth + (font.getSize() / 2) * LeafList.maxLength();
	
	private int whiteLeft;
	private int whiteRight;
	private int whiteTop;
	private int whiteBottom;
	
	private Dimension top;

	// constructor
	public TreeCanvas(){
		// The multiplication happens before the division, so a longest name of 5 gives 10 + 80/4 =
		// 30 pixels on each side.
		whiteLeft = whiteRight = 10 + LeafList.maxLength() *  font.getSize() / 4;
		whiteBottom = whiteTop = 10;
		
		setSize(treeWidth + whiteLeft + whiteRight, treeHeight + whiteTop + whiteBottom); 
		// A Dimension is used as a point, with width as x and height as y; the root sits right of
		// the margin by its whole left extent.
		top = new Dimension(whiteLeft + (disWidth * TreeNode.allOfNWL), whiteTop);
		
	    setBackground(Color.WHITE);
	}
	
	public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        Graphics2D g2 = (Graphics2D)g;
        
        drawTree(g2, TreeNode.root, top);
    }
	
	//drawTree
	public Dimension drawTree(Graphics2D g2, TreeNode node, Dimension pt1){
		if(node == null){
			return null;
		}
		
		drawNodePoint(node, g2, pt1);
		// 子ツリーは一つだけだが，一つしかないのは左のはず
		// または上にあるのが子は一つだけ
		if(drawLeft(g2, node.getLeft(), pt1) == null){
			drawLeaf(g2, node, pt1);
		}
		else{
			// 左にあるなら右もあるはず
			drawRight(g2, node.getRight(), pt1);
		}
		
		return pt1;
	}
	
	//drawLeft
	public Dimension drawLeft(Graphics2D g2, TreeNode node, Dimension pt1){
		if(node == null){
			return null;
		}
		
		// 親の左の幅から計算
		int availableWidth = disWidth * node.getParent().getNeedWidthLeft();
		int availableHeight = disHeight;
		
		Dimension pt2 = new Dimension((int)(pt1.getWidth()) - availableWidth, (int)(pt1.getHeight()) + availableHeight);
		
		if(node.getCut()){
			drawEdgeLine(g2, pt1, pt2, true);
		}
		else{
			drawEdgeLine(g2, pt1, pt2, false);
		}
		drawTree(g2, node, pt2);
		return pt1;
	}
	
	//drawRight
	public Dimension drawRight(Graphics2D g2, TreeNode node, Dimension pt1){
		if(node == null){
			return null;
		}
		
		// 親の右の幅から計算
		int availableWidth = disWidth * node.getParent().getNeedWidthRight();
		int availableHeight = disHeight;
		
		Dimension pt2 = new Dimension((int)(pt1.getWidth()) + availableWidth, (int)(pt1.getHeight()) + availableHeight);
		
		if(node.getCut()){
			drawEdgeLine(g2, pt1, pt2, true);
		}
		else{
			drawEdgeLine(g2, pt1, pt2, false);
		}
		drawTree(g2, node, pt2);
		return pt1;
	}
	
	//drawLeaf
	public Dimension drawLeaf(Graphics2D g2, TreeNode node, Dimension pt1){
		if(node == null){
			return null;
		}
		
		// LeafList.search returns null when the index has no name, and then nothing is drawn.
		String str = LeafList.search(node.getIndex());
		
		if(str == null){
			return null;
		}

		
		drawLeafStr(g2, str, new Dimension((int)(pt1.getWidth() - (font.getSize() / 4)), (int)(pt1.getHeight() + (font.getSize() / 4))));
		return pt1;
	}
	
	// 以下，描画関連
	public void drawNodePoint(TreeNode node, Graphics2D g2, Dimension pt1){
		g2.setColor(Color.RED);
		// 2 * 16 / 4 gives an 8-pixel circle, filled for a duplicate node and hollow otherwise.
		int diameter = 2 * font.getSize() / 4;
		if(node.getDup()){
			g2.fillOval((int)(pt1.getWidth() - (diameter / 2)), (int)(pt1.getHeight() - (diameter / 2)), diameter, diameter);
		}
		else{
			g2.drawOval((int)(pt1.getWidth() - (diameter / 2)), (int)(pt1.getHeight() - (diameter / 2)), diameter, diameter);
		}
	}
	
	public void drawEdgeLine(Graphics2D g2, Dimension pt1, Dimension pt2, boolean cut){
		g2.setColor(Color.BLACK);
		

		// 破線を設定
		float dash1[] = {3.0f, 3.0f };
        // Width 2, with dashes 3 pixels on and 3 pixels off.
        BasicStroke bs1 = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2.0f, dash1, 0.0f);
		
		if(cut){
			g2.setColor(Color.MAGENTA);
			// 破線に設定
			g2.setStroke(bs1);
			
			g2.drawLine((int)(pt1.getWidth()), (int)(pt1.getHeight()), (int)(pt2.getWidth()), (int)(pt2.getHeight()));
			
			// 元に戻す
			g2.setStroke(new BasicStroke());
			g2.setColor(Color.BLACK);
		}
		else{
			g2.drawLine((int)(pt1.getWidth()), (int)(pt1.getHeight()), (int)(pt2.getWidth()), (int)(pt2.getHeight()));
		}
	}
	
	public void drawLeafStr(Graphics2D g2, String str, Dimension pt1){
		g2.setColor(Color.BLUE);
		g2.setFont(font);
		// Rotating 90 degrees about the anchor makes the name run downward, and the reverse
		// rotation keeps later drawing upright.
		g2.rotate(Math.PI/2, pt1.getWidth(), pt1.getHeight());
		g2.drawString(str, (int)pt1.getWidth(), (int)pt1.getHeight());
		g2.rotate(-Math.PI/2, pt1.getWidth(), pt1.getHeight());
	}
}
