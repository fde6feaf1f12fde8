/*
 * Drives the TreeCanvasAppli panel without a display. Each test types Newick text into its field,
 * clicks Draw or Clear by caption, then reads the status label and looks for a TreeCanvas child.
 * The drawing test paints the canvas into an image to check colours and pixel positions. JUnit
 * builds a new instance for each test, so every test starts from a fresh panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

// Drives the panel the way main joins it, headless: set the text, click the buttons.
public class TreeCanvasAppliTest {
	private final TreeCanvasAppli appli = new TreeCanvasAppli();
	/**
	 * The controls' container is taken as the parent of the first text field, and press and label
	 * search only inside it.
	 */
	private final Container pnl = (Container)find(appli, JTextField.class).getParent();

	/**
	 * Depth-first search that tests each child before descending into it, returning the first
	 * match or null when none exists.
	 */
	private static <T> T find(Container c, Class<T> type){
		for(Component child : c.getComponents()){
			if(type.isInstance(child)){
				return type.cast(child);
			}
			if(child instanceof Container){
				T found = find((Container)child, type);
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * A null text leaves the field as it is. Only direct children of pnl are scanned, and every
	 * button with the matching caption is clicked.
	 */
	private void press(String text, String button){
		if(text != null){
			find(pnl, JTextField.class).setText(text);
		}
		for(Component child : pnl.getComponents()){
			if(child instanceof JButton && ((JButton)child).getText().equals(button)){
				((JButton)child).doClick();
			}
		}
	}

	private String label(){
		return find(pnl, JLabel.class).getText();
	}

	/**
	 * Exact RGB comparison that returns at the first matching pixel.
	 */
	private static boolean has(BufferedImage img, Color color){
		for(int x = 0; x < img.getWidth(); x++){
			for(int y = 0; y < img.getHeight(); y++){
				if(img.getRGB(x, y) == color.getRGB()){
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void drawShowsTheTreeBelowTheControls(){
		press("((a,b*),(c^,d));", "Draw");
		assertEquals("Succeeded in drawing the tree.", label());
		TreeCanvas canvas = find(pnl, TreeCanvas.class);
		assertNotNull(canvas);
		assertEquals(120, canvas.getY());

		BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting into an offscreen image lets pixels be read back without a screen.
		canvas.paint(img.getGraphics());
		assertTrue(has(img, Color.RED));
		assertTrue(has(img, Color.BLUE));
		assertTrue(has(img, Color.MAGENTA));
		// Leaves sit two levels down, a at x 22 and c, the duplicated one, at x 86; their edges
		// come in from the upper right, so 2 px left of the centre only the fill is seen.
		assertEquals(Color.RED.getRGB(), img.getRGB(84, 74));
		assertEquals(Color.WHITE.getRGB(), img.getRGB(20, 74));
	}

	@Test
	public void textNotInNewickFormatIsRejected(){
		// A good draw comes first, so the later null-canvas check shows that a rejected parse also
		// removes an earlier drawing.
		press("(a,b);", "Draw");
		press("(a,b,c)", "Draw");
		assertEquals("The tree is not in Newick format.", label());
		assertNull(find(pnl, TreeCanvas.class));
		press("", "Draw");
		assertEquals("The tree is not in Newick format.", label());
		press("(a,b)),c;", "Draw");
		assertEquals("The tree is not in Newick format.", label());
	}

	@Test
	public void clearEmptiesTheFieldAndRemovesTheDrawing(){
		press("(a,b);", "Draw");
		// Null text makes Clear, not press, responsible for emptying the field.
		press(null, "Clear");
		assertEquals("", find(pnl, JTextField.class).getText());
		assertEquals("Input a tree in Newick format", label());
		assertNull(find(pnl, TreeCanvas.class));
	}
}
