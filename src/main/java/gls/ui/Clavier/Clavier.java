package gls.ui.Clavier;

import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * On-screen keyboard drawn as buttons: letter rows in the middle, Ctrl/Alt/Space below, and
 * special keys on the left and right. The keys take no focus and type into the focused text.
 */
public class Clavier extends JPanel implements ActionListener 
{
	static final long serialVersionUID = 1L;
	
	/** Nombre de colonnes du clavier */
	private static int NOMBRE_COLONNES = 10;
	/** Nombre de lignes du clavier */
	private static int NOMBRE_LIGNES = 5;
	
	/** Instruction pour le panel en haut */
	private JPanel jpNormal;
	/** Instruction pour le panel en bas */
	private JPanel jpBas;
	/** Instruction pour le panel a gauche */
	private JPanel jpGauche;
	/** Instruction pour le panel a droite */
	private JPanel jpDroite;
	
	/** Stock les boutons */
	private JButton touches[][];
	
	/** Stock les boutons en bas */
	private JButton touchesSpecialesBas[]; 
	/** Stock les boutons a droite */
	private JButton touchesSpecialesDroites[]; 
	/** Stock les boutons a gauche */
	private JButton touchesSpecialesGauche[];
 // Contiennent les entree graphique du clavier
	/** Contiennent les donnees du clavier */
	private String LETTRES_MINISCULES[] = {"1234567890°+","azertyuiop^£","qsdfghjklmù*","wxcvbn,;:!"};
	/** Contiennent les donnees du clavier */
	private String LETTRES_MAJUSCULES[] = {"&é\"'(-è_çà)=","AZERTYUIOP¨$","QSDFGHJKLM%µ","WXCVBN?./§"};
	/** Contiennent les donnees du clavier */
	private String LETTRES_SPECIALES[] = {"#{[|`\\^@]}","","",""};
	/** Les lettres affichees sur les touches */
	private String lettres[] = this.LETTRES_MINISCULES;
	
	
	/** Constructeur */
	public Clavier()
	{
		// The four panels must be built first, because the layout below adds them.
		initialisationClassique();
		initialisationBas();
		initialisationGauche();
		initialisationDroite();
		
		JPanel jpMilieu = new JPanel();
		
		// Letter rows sit above the bottom row; the left and right columns go around this middle
		// panel.
		jpMilieu.setLayout(new BoxLayout(jpMilieu, BoxLayout.Y_AXIS));
		jpMilieu.add(this.jpNormal);
		jpMilieu.add(this.jpBas);
		add(this.jpGauche);
		add(jpMilieu);
		add(this.jpDroite);
	}
	
	/**
	 * Builds one row of buttons per string in LETTRES_MINISCULES, with one button per character,
	 * so rows may have different lengths.
	 */
	public void initialisationClassique()
	{
		this.jpNormal = new JPanel();
		this.jpNormal.setLayout(new BoxLayout(this.jpNormal, BoxLayout.Y_AXIS));
		
		// Rows are jagged, each sized by its string, so NOMBRE_COLONNES and NOMBRE_LIGNES do not
		// limit the layout.
		this.touches = new JButton[this.LETTRES_MINISCULES.length][];
		JPanel jpLigne[] = new JPanel[this.LETTRES_MINISCULES.length];
		
		for(int i=0; i<this.LETTRES_MINISCULES.length; i++)
		{
			jpLigne[i] = new JPanel();
			jpLigne[i].setLayout(new BoxLayout(jpLigne[i], BoxLayout.X_AXIS));
			
			int nbCases = this.LETTRES_MINISCULES[i].length();
			this.touches[i] = new JButton[nbCases];
			
			for(int j=0; j<nbCases; j++)
			{
				// Each button label is a single character of the row string.
				this.touches[i][j] = new JButton(""+this.LETTRES_MINISCULES[i].charAt(j));
				this.touches[i][j].setFont(new Font("Arial", Font.PLAIN, 24));
				this.touches[i][j].setFocusable(false);
				this.touches[i][j].addActionListener(this);
				jpLigne[i].add(this.touches[i][j]);
			}
			this.jpNormal.add(jpLigne[i]);
		}
	}
	
	public void initialisationBas()
	{
		this.touchesSpecialesBas = new JButton[5];
		this.touchesSpecialesBas[0] = new JButton("Ctrl");
		this.touchesSpecialesBas[1] = new JButton("Alt");
		// Spaces in the label widen the space bar.
		this.touchesSpecialesBas[2] = new JButton("     Espace     ");
		this.touchesSpecialesBas[3] = new JButton("Alt");
		this.touchesSpecialesBas[4] = new JButton("Ctrl");
		
		this.jpBas = new JPanel();
		
		for(int i=0; i<this.touchesSpecialesBas.length; i++)
		{
			this.touchesSpecialesBas[i].setFont(new Font("Arial", Font.PLAIN, 24));
			this.touchesSpecialesBas[i].setFocusable(false);
			this.touchesSpecialesBas[i].addActionListener(this);
			this.jpBas.add(this.touchesSpecialesBas[i]);
		}
	}
	
	public void initialisationGauche()
	{
		this.touchesSpecialesGauche = new JButton[4];
		this.touchesSpecialesGauche[0] = new JButton("Tab");
		this.touchesSpecialesGauche[1] = new JButton("Maj");
		this.touchesSpecialesGauche[2] = new JButton("Shift");
		this.touchesSpecialesGauche[3] = new JButton("123");
		
		this.jpGauche = new JPanel();
		this.jpGauche.setLayout(new BoxLayout(this.jpGauche, BoxLayout.Y_AXIS));
		
		for(int i=0; i<this.touchesSpecialesGauche.length; i++)
		{
			this.touchesSpecialesGauche[i].setFont(new Font("Arial", Font.PLAIN, 24));
			this.touchesSpecialesGauche[i].setFocusable(false);
			this.touchesSpecialesGauche[i].addActionListener(this);
			this.jpGauche.add(this.touchesSpecialesGauche[i]);
		}
	}
	
	public void initialisationDroite()
	{
		this.touchesSpecialesDroites = new JButton[4];
		this.touchesSpecialesDroites[0] = new JButton("...");
		this.touchesSpecialesDroites[1] = new JButton("<-");
		this.touchesSpecialesDroites[2] = new JButton("Entrée");
		this.touchesSpecialesDroites[3] = new JButton("Shift");
		
		this.jpDroite = new JPanel();
		this.jpDroite.setLayout(new BoxLayout(this.jpDroite, BoxLayout.Y_AXIS));
		
		for(int i=0; i<this.touchesSpecialesDroites.length; i++)
		{
			this.touchesSpecialesDroites[i].setFont(new Font("Arial", Font.PLAIN, 24));
			this.touchesSpecialesDroites[i].setFocusable(false);
			this.touchesSpecialesDroites[i].addActionListener(this);
			this.jpDroite.add(this.touchesSpecialesDroites[i]);
		}
	}

	/**
	 * Une touche tape son libelle dans le texte qui a le focus ; "<-" efface le caractere avant le
	 * curseur ; Maj/Shift et 123 passent aux majuscules ou aux caracteres speciaux et en reviennent.
	 */
	public void actionPerformed(ActionEvent event) 
	{
		String touche = event.getActionCommand().trim();
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if(touche.equals("Maj") || touche.equals("Shift"))
			afficherLettres(this.lettres == this.LETTRES_MAJUSCULES ? this.LETTRES_MINISCULES : this.LETTRES_MAJUSCULES);
		else if(touche.equals("123"))
			afficherLettres(this.lettres == this.LETTRES_SPECIALES ? this.LETTRES_MINISCULES : this.LETTRES_SPECIALES);
		else if(focus instanceof JTextComponent && touche.equals("<-"))
			((JTextComponent) focus).getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(focus, ActionEvent.ACTION_PERFORMED, touche));
		else if(focus instanceof JTextComponent)
		{
			String texte = touche.equals("Espace") ? " " : touche.equals("Entrée") ? "\n" : touche.equals("Tab") ? "\t" : touche;
			// Ctrl, Alt, "..." et les touches vides ne tapent rien
			if(texte.length() == 1)
				((JTextComponent) focus).replaceSelection(texte);
		}
	}
	
	/**
	 * Affiche ces lettres sur les touches ; une touche au-dela de sa ligne n'affiche rien. La fenetre
	 * est remise a la taille des touches, que des libelles plus larges ne poussent pas hors d'elle.
	 */
	private void afficherLettres(String lettres[])
	{
		this.lettres = lettres;
		for(int i=0; i<this.touches.length; i++)
			for(int j=0; j<this.touches[i].length; j++)
				this.touches[i][j].setText(j < lettres[i].length() ? ""+lettres[i].charAt(j) : " ");
		SwingUtilities.getWindowAncestor(this).pack();
	}
	
	
	public static void main(String[] args)
	{
		JFrame jf = new JFrame();
		jf.getContentPane().add(new Clavier());
		// Sized to the keys, otherwise the frame opens with almost no visible size.
		jf.pack();
		jf.setVisible(true);
	}
}
