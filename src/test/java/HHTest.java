/*
 * Tests the HH calculator panel only through its Swing components. initHH gathers the text fields
 * in component order, taken here as pKa, the two concentrations and the pH result, and also finds
 * the one combo box. Tests then type values, click buttons found by their label, pick chooser
 * items and check field text. Two tests start the calculator through main or PlugInI.execute and
 * check the new frame's title, size, centring and closing.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class HHTest {
	private HH hh = new HH();
	/**
	 * JUnit 4 makes a new instance for each test, so this list starts empty every time; initHH
	 * must run before fill or the chooser is used.
	 */
	private List<JTextField> fields = new ArrayList<JTextField>();
	private JComboBox chooser;

	private void initHH() {
		hh.init();
		for (Component c : hh.getComponents()) {
			if (c instanceof JTextField)
				fields.add((JTextField) c);
			if (c instanceof JComboBox)
				chooser = (JComboBox) c;
		}
	}

	private JButton button(String text) {
		for (Component c : hh.getComponents())
			if (c instanceof JButton && text.equals(((JButton) c).getText()))
				return (JButton) c;
		// A missing label gives null, so the doClick that follows fails the test with a
		// NullPointerException.
		return null;
	}

	private void fill(String pKa, String a, String ha) {
		fields.get(0).setText(pKa);
		fields.get(1).setText(a);
		fields.get(2).setText(ha);
	}

	/** Runs start, which must open one calculator frame, and closes that frame again. */
	private void checkOpensAndCloses(Runnable start) {
		List<Frame> before = Arrays.asList(Frame.getFrames());
		start.run();
		Frame frame = null;
		// Any frame not open before start counts; if several appeared, the last one found is
		// checked.
		for (Frame f : Frame.getFrames())
			if (!before.contains(f))
				frame = f;
		assertNotNull(frame);
		try {
			assertEquals("Henderson-Hasselbach 1.0", frame.getTitle());
			assertTrue(frame.isVisible());
			assertEquals(new Dimension(850, 200), frame.getSize());
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			// For example, a 1920-pixel-wide screen gives (1920 - 850) / 2 = 535.
			assertEquals((d.width - 850) / 2, frame.getX());
			assertEquals((d.height - 200) / 2, frame.getY());
			HH shown = (HH) frame.getComponent(0);
			assertTrue(shown.getComponentCount() > 0);
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			assertFalse(frame.isDisplayable());
		} finally {
			// Disposing in finally keeps a frame left open by a failed assertion out of later
			// tests' frame lists.
			frame.dispose();
		}
	}

	@Test
	public void mainOpensInitialisedCalculatorInCentredFrame() {
		checkOpensAndCloses(new Runnable() {
			public void run() { HH.main(new String[0]); }
		});
	}

	@Test
	public void plugInExecuteOpensCalculatorAndClosingLeavesHostRunning() {
		final PlugInI plugIn = new PlugInHH();
		checkOpensAndCloses(new Runnable() {
			public void run() { plugIn.execute(); }
		});
	}

	@Test
	public void calculateAndKeyReleaseGivePhAndBlankFieldClearsIt() {
		initHH();
		fill("4.75", "1", "0.1");
		button("Calculate").doClick();
		// Henderson-Hasselbalch: 4.75 + log10(1 / 0.1) = 4.75 + 1 = 5.75.
		assertEquals("5.75", fields.get(3).getText());

		JTextField ha = fields.get(2);
		ha.setText("");
		// setText fires no key event, so the listeners are called directly to mimic releasing
		// Backspace.
		for (KeyListener l : ha.getKeyListeners())
			l.keyReleased(new KeyEvent(ha, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED));
		assertEquals("", fields.get(3).getText());
	}

	@Test
	public void chooserFillsPkaFromFirstTableEntryAndRecalculatesNoneEmptiesIt() {
		initHH();
		fill("", "1", "0.1");
		chooser.setSelectedItem("Acetic");
		assertEquals("4.75", fields.get(0).getText());
		assertEquals("5.75", fields.get(3).getText());

		chooser.setSelectedItem("o-Phosphoric (-2)");
		assertEquals("7.21", fields.get(0).getText());

		chooser.setSelectedItem("None");
		assertEquals("", fields.get(0).getText());
		assertEquals("", fields.get(3).getText());
	}

	@Test
	public void clearResetsChooserAndEmptiesEveryField() {
		initHH();
		chooser.setSelectedItem("Acetic");
		fill("4.75", "1", "0.1");
		button("Calculate").doClick();
		button("Clear").doClick();
		assertEquals("None", chooser.getSelectedItem());
		for (JTextField f : fields)
			assertEquals("", f.getText());
	}
}
