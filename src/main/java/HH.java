/*
 * Computes pH from a pKa and the concentrations of the base form [A-] and acid form [HA], using pH
 * = pKa + log10([A-]/[HA]). A combo box, filled from a table of paired names and pKa values,
 * writes the chosen pKa into the first field. Key releases in the three editable fields, a combo
 * choice and the Calculate button all call convert, which reads the shared text fields and writes
 * the pH field. init must run before convert or clear, since it builds the fields they use, and
 * main can host the applet in its own Frame.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class HH extends Applet {
	private JTextField jtf1,jtf2,jtf3,jtf4;
	private JComboBox jcb1;
	/**
	 * Only main uses these, to size the standalone frame.
	 */
	private static int appletW=850,appletH=200;
	private Color bColor1 = new Color(255,255,255);
	private Color bColor2 = new Color(100,200,200);
	// Alternating acid/base names and their pKa values
	private String pKas[] = { 
		"ACES","6.9","Acetic","4.75","ADA","6.6","Ammonia","9.25","Aniline","4.63","Benzoic","4.2",
		"Benzylamine","9.33","Bicine","8.35","BIS-TRIS Propane","6.8","Borate (1)","9.14","Borate (-2)","12.74",
		"Borate (-3)","13.8","CAPS","10.4","Carbonic (1)","6.37","Carbonic (-2)","10.25","CHES","9.5","Citrate (1)","3.13"
		,"Citrate (-2)","4.76","Citrate (-3)","6.4","Diethylamine","11.09","Diethylmalonic","7.2","Dimethylamine","10.73"
		,"Diphenylamine", "0.79","Ethylamine","10.81","Ethylenediamine (1)","10.08","Ethylenediamine (-2)"
		,"6.99","Formic","3.75","Glycylglycine","8.4","HEPES","7.55","HEPPS","8","Imidazole","7","MES","6.15"
		,"Methylamine","10.66","MOPS","7.2","Morpholine","8.33","n-Butylamine","10.78","N-Methylaniline","4.85"
		,"o-Boric (1)","9.14","o-Boric (-2)","12.74","o-Boric (-3)","13.8","o-Phosphoric (1)","2.12","o-Phosphoric (-2)"
		,"7.21","o-Phosphoric (-2)","5.57","o-Phosphoric (-3)","12.67","Phenol","9.99","PIPES","6.8","Phosphate (1)"
		,"2.12","Phosphate (-2)","7.21","Phosphate (-3)","12.67","Pyridine","5.21","Succinic (1)","4.19","TES","7.5"
		,"Tricine","8.15","Triethylamine","11.01","Trimethylamine","9.81","TRIS","8.3" 
	};
	/**
	 * Built lazily by getHH; main creates its own separate instance, so this one is never added to
	 * a window.
	 */
	private static HH _instance;

	public static HH getHH() {
		if (_instance==null)
			_instance = new HH();
		return _instance;
	}

	public void init() {
		JLabel jLabel1 = new JLabel("Acid/Base");
		JLabel jLabel2 = new JLabel("pKa");
		JLabel jLabel3 = new JLabel("[A-]");
		JLabel jLabel4 = new JLabel("[HA]");
		JLabel jLabel5 = new JLabel("pH");
		jtf1=new JTextField(12);
		jtf2=new JTextField(12);
		jtf3=new JTextField(12);
		jtf4=new JTextField(12);
		// The first entry is "None", which has no pKa in the table.
		jcb1=new JComboBox(getNames());

		jcb1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Choosing "None" matches no table name, so getSelected returns null here.
				jtf1.setText(getSelected( (String)jcb1.getSelectedItem()));
				convert();
			}
		}
		);


		jtf2.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent evt) {   }
			// Recomputing on release, not on press, means the field's text already includes the
			// typed key.
			public void keyReleased(KeyEvent evt) {  convert();  }
			public void keyTyped(KeyEvent evt) {  }
		}
		);
		jtf3.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent evt) {   }
			public void keyReleased(KeyEvent evt) {  convert();  }
			public void keyTyped(KeyEvent evt) {  }
		}
		);
		jtf4.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent evt) {   }
			public void keyReleased(KeyEvent evt) {  convert();  }
			public void keyTyped(KeyEvent evt) {  }
		}
		);

		JButton jButton1= new JButton("Clear");
	    jButton1.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent evt) {
		       clear();
	       }
	    }
		);
		JButton jButton2= new JButton("Calculate");
	    jButton2.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent evt) {
		       convert();
	       }
	    }
		);


		// Labels sit on row 0 with each input directly below on row 1, and the buttons go on row 2
		// under the [HA] and pH columns.
		setLayout(new GridBagLayout());
		GridBagConstraints gC = new GridBagConstraints();
		gC.gridx=0; gC.gridy=0;
		add(jLabel1, gC);
		gC.gridx=1; gC.gridy=0;
		add(jLabel2, gC);
		gC.gridx=2; gC.gridy=0;
		add(jLabel3, gC);
		gC.gridx=3; gC.gridy=0;
		add(jLabel4, gC);
		gC.gridx=4; gC.gridy=0;
		add(jLabel5, gC);
		
		gC.gridx=0; gC.gridy=1;
		add(jcb1, gC);
		gC.gridx=1; gC.gridy=1;
		add(jtf1, gC);
		gC.gridx=2; gC.gridy=1;
		add(jtf2, gC);
		gC.gridx=3; gC.gridy=1;
		add(jtf3, gC);
		gC.gridx=4; gC.gridy=1;
		add(jtf4, gC);
		
		gC.gridx=3; gC.gridy=2;
		add(jButton1, gC);
		gC.gridx=4; gC.gridy=2;
		add(jButton2, gC);

		jButton1.setBackground(bColor1);
		jButton2.setBackground(bColor1);
		jcb1.setBackground(bColor1);
		this.setBackground(new Color(146,162,207));
		// Runs last because it needs jcb1 and the text fields created above.
		clear();
                       
	}

	public void convert() {
	    double pKa=0.0,A=0.0,HA=0.0,pH=0.0;
	    // Blank fields count as 0, which fails the test below. Text that is not yet a number, such
	    // as a lone "." or "-", clears the pH field.
	    try {
		    if (jtf1.getText().trim().length()>0) {
		    	pKa=Double.parseDouble(jtf1.getText());
		    }
		    if (jtf2.getText().trim().length()>0) {
		    	A=Double.parseDouble(jtf2.getText());
		    }
		    if (jtf3.getText().trim().length()>0) {
		    	HA=Double.parseDouble(jtf3.getText());
		    }
	    } catch (NumberFormatException e) {
	    	jtf4.setText("");
	    	return;
	    }
	    // A*HA>0 requires both concentrations nonzero and of the same sign, so A/HA is positive
	    // and the log is defined; a pKa of 0 counts as missing. Example: pKa 4.75, A 0.1, HA 0.01
	    // gives 4.75 + log10(10) = 5.75.
	    if (pKa!=0 && A*HA>0) {
		    pH = pKa+Math.log(A/HA)/Math.log(10);
	    	// The float cast shortens the printed digits.
	    	jtf4.setText(""+(float)pH);
	    }
	    else
	    	jtf4.setText("");
	}
        
    public void clear() {
    	// The pKa field is left as is, since only the combo listener writes it.
    	jcb1.setSelectedItem("None");
    	jtf2.setText("");
    	jtf3.setText("");
    	jtf4.setText("");
    }

    public String[] getNames() {
    	// n name/value pairs give n+1 names, and entry i comes from pKas[2*(i-1)], so entry 1 is
    	// "ACES".
    	String outString[] = new String[pKas.length/2+1];
    	outString[0]="None";
    	for (int i = 1; i<outString.length; i++)
    		outString[i]=pKas[2*(i-1)];
    	return outString;
    }
    
    public String getSelected(String nameIn) {
    	// Checks names only, and the first entry with the name gives its value.
    	for (int i = 0; i<pKas.length; i=i+2)
    		if (nameIn.equals(pKas[i]))
    			return pKas[i+1];
    	// Reached for "None" or any name not in the table.
    	return null;
    }
        
	
	public static void main(String[] args) {
		HH hh = new HH();
		final Frame mF = new Frame();
		mF.addWindowListener(new WindowAdapter() {
		// Disposes only this frame.
		public void windowClosing(WindowEvent evt) {mF.dispose();}
		} );
		mF.setTitle("Henderson-Hasselbach 1.0");
		mF.add(hh, BorderLayout.CENTER);
		// init runs by hand because no applet host calls it here.
		hh.init();
		mF.setSize(appletW,appletH);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame on the screen from its set size.
		mF.setLocation((d.width - mF.getSize().width)/2,(d.height - mF.getSize().height)/2);
		mF.setVisible(true);

	}
}
