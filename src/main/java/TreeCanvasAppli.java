/*
 * Builds a Swing panel with a label, a text field, and Draw and Clear buttons, placed at fixed
 * positions inside a scrolled panel. Draw parses the text with TreeNode.makeTree. On success it
 * adds a new TreeCanvas below the controls and enlarges the preferred size so the scroll pane can
 * scroll over it. Clear removes the canvas and resets the static tree state. treeMaked records
 * whether a canvas is attached, so the old one is removed before the next one is added.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class TreeCanvasAppli extends JPanel{
	
	private boolean treeMaked;

	private JLabel lbl;
	private JPanel pnl;
	private JTextField textArea;
	private JButton runButton;
	private JButton clearButton;
	private TreeCanvas tree;
	
	final String defaultLabelStr =        "Input a tree in Newick format";
	final String wrongLabelStr =          "The tree is not in Newick format.";
	final String correctLabelStr=         "Succeeded in drawing the tree.";
	final String runButtonStr =           "Draw";
	final String clearButtonStr =         "Clear";
	
	static final int canvasWidth = 640;
	static final int canvasHeight = 480;
	final int componentHeight = 30;
	final int labelWidth = 240;
	final int buttonWidth = 120;
	final int textAreaWidth = 320;
	final int disPnlHeight = 120;
	final Dimension defaultPreferredSize = new Dimension(0, 0);
	private Dimension preferredSize;
	
	// constructor
	TreeCanvasAppli(){
		super();
		treeMaked = false;
		// A copy is taken so resizing never changes the default; the same object is then shared
		// with pnl.
		preferredSize = new Dimension(defaultPreferredSize);
		
	    setBackground(Color.BLUE);
	    
	    // ボタン，入力欄，ラベルを置くPanel
		pnl = new JPanel();
		// With a null layout, setBounds decides placement, and the preferred size alone tells the
		// scroll pane the extent.
		pnl.setLayout(null);
		pnl.setPreferredSize(preferredSize);
		pnl.setBackground(Color.GREEN);
		JScrollPane scrollPane = new JScrollPane(pnl);
		setLayout(new BorderLayout()); 
		add("Center", scrollPane);

		// Label
	    lbl = new JLabel(defaultLabelStr);
	    lbl.setHorizontalAlignment(JLabel.LEFT);
	    lbl.setBounds(0, 0, labelWidth, componentHeight);
	    pnl.add(lbl);
	 
	    // New Sentence
	    textArea = new JTextField();
	    textArea.setBackground(Color.CYAN);
	    textArea.setBounds(0, componentHeight, textAreaWidth, componentHeight);
	    pnl.add(textArea);
	    
	    // Excute Button
	    runButton = new JButton(runButtonStr);
	    runButton.addActionListener(new ButtonListener());
	    runButton.setBounds(0, componentHeight * 2, buttonWidth, componentHeight);
	    pnl.add(runButton);
	    
	    // Clear Button
	    clearButton = new JButton(clearButtonStr);
	    clearButton.addActionListener(new ButtonListener());
	    clearButton.setBounds(0, componentHeight * 3, buttonWidth, componentHeight);
	    pnl.add(clearButton);
	}

	private class ButtonListener implements ActionListener {
	    public void actionPerformed(ActionEvent event) {
	        // The command is the button text, so it is compared against the same constants used to
	        // label the buttons.
	        String arg = event.getActionCommand(); // ボタンのラベル
	        if (arg.equals(runButtonStr)) {
		        	String text = textArea.getText();
		        	// すでにツリーがある場合初期化および画面のリセット
		        	clearCanvas();
		        	// もう一度文字列をセットして，テキストボックスの中身を変えないようにする
		        	textArea.setText(text);
		        	// makeTree returns null for malformed input.
		        	if(TreeNode.makeTree(text) == null){
		        		lbl.setText(wrongLabelStr);
		        	}
		        	else{
		        		drawCanvas();
		        	}
		}
	        else if (arg.equals(clearButtonStr)) {
	        	clearCanvas();
	        }
	    }
	    
	    public void clearCanvas(){
	    		textArea.setText(null);
	        lbl.setText(defaultLabelStr);
	        if(treeMaked){
				pnl.remove(tree);
				treeMaked = false;
			}
			// This resets the static widths and depth that the next TreeCanvas reads when it is
			// built.
			TreeNode.init();
			preferredSize.setSize(defaultPreferredSize);
			pnl.setPreferredSize(preferredSize);
			repaint();
	    }
	    
	    public void drawCanvas(){
	    		treeMaked = true;
	        lbl.setText(correctLabelStr);

			// The canvas must be created after makeTree succeeds, because its fields take their
			// sizes then.
			tree = new TreeCanvas();
    			// The four 30-pixel control rows end at y = 120, so the canvas starts just below
    			// them.
    			tree.setLocation(0, disPnlHeight);
    			// Example: a 300x200 canvas gives a preferred size of 300x320.
    			preferredSize.setSize(tree.getWidth(), tree.getHeight() + disPnlHeight);
			pnl.setPreferredSize(preferredSize);
			pnl.add(tree);
			repaint();
	    }
	}
		
	public static void main(String[] args){
		JFrame f = new JFrame("Tree Visualizer");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    f.setSize(canvasWidth, canvasHeight);

	    Container contentPane = f.getContentPane();
	    JPanel pane = new TreeCanvasAppli();
	    contentPane.add(pane);
	    f.setVisible(true);
	}
}
