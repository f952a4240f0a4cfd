/*
 * Holds eleven fixed nine-colour RGB tables and turns a palette number plus a colour index into
 * java.awt.Color values. getCouleur does the single lookup. getPalette calls it repeatedly to
 * build a set of one to nine colours spread around the table's middle entry. getIconePalette maps
 * the same palette numbers to a preview image file. Palette numbers 1 to 10 pick a named table,
 * and every other value, 11 included, falls back to the last table.
 */
package symelin;

import java.awt.Color;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Classe de base contenant les couleurs utilisables
 *
 */
abstract class AtlasCoul {
	
  private static Logger logger = Logger.getLogger(AtlasCoul.class);
  
  /**
   * These are the palette selectors passed as pintNumeroPalette or pintNumPalette; nbpalettes is
   * the count, matching the eleven tables below.
   */
  static final int nbpalettes = 11;
  static final int gammecentree = 4;
  static final int gammeforte_fc = 4;
  static final int degrachaudes = 1;
  static final int degraviolets = 2;
  static final int gammemoyennevert_brun = 7;
  static final int gammerougevert = 5;
  static final int gammetyperelief = 6;
  static final int degradechaudascendt = 8;
  static final int gammecentreejaunev_violet = 9;
  static final int gammedebeigesascendt_verschaud = 10;
  static final int  gammedebleusdescdt_versbeige = 11;



  static final int palette[][] = {   {0,50,0},{10,100,10},{200,50,200},{50,10,10},{58,260,8},{150,8,8},
                                               {30,250,250},{160,100,8},{10,10,8}};

  /**
   * Each table holds nine {red, green, blue} rows with components in 0–255, indexed 0 to 8.
   * getPalette treats row 4 as the centre and assumes nine rows, so changing a table's length
   * breaks its index arithmetic.
   */
  static final int [][]tbdegrachaudes = {{193,5,101},{221,51,117},{246,104,141},{248,137,146},{250,179,172},{252,208,184},{253,230,193},{255,244,199},{255,255,203}};
  static final int [][]tbdegraviolets = {{3,0,102},{88,0,130},{124,22,140},{151,46,146},{171,65,166},{187,117,182},{199,158,196},{224,193,222},{228,221,237}};


  static final int [][]tbgammecentree = {{215,243,250},{178,226,237},{127,186,216},{128,125,185},{106,42,143},
                                                   {151,46,146},{222,100,175},{250,179,195},{250,217,217}};
  static final int [][]tbgammeforte_fc = {{7,45,81},{0,106,121},{103,174,156},{178,224,193},{229,224,200},
                                                  {253,231,195},{251,204,160},{251,153,82},{250,103,71}};
  static final int [][]tbgammerougevert = {{229,49,0},{255,102,0},{253,152,20},{253,203,68},{253,229,145},{217,243,103},{178,221,83},{102,186,71},{0,135,55}};
  static final int [][]tbmmetyperelief = {{102,37,5},{152,84,41},{177,111,43},{201,164,128},{247,247,198},{203,235,220},{127,205,206},{5,154,168},{7,97,167}};
  static final int [][]tbgammemoyennevert_brun = {{5,140,84},{128,201,146},{191,229,172},{229,224,212},{255,255,216},{253,229,169},{227,196,158},{177,134,101},{152,64,67}};
  static final int [][]tbdegradechaudascendt = {{255,248,163},{253,229,97},{252,178,87},{251,128,76},{249,52,61},{213,36,51},{177,23,42},{140,39,5},{94,34,4}};
  static final int [][]tbgammecentreejaunev_violet = {{255,255,178},{229,243,127},{178,223,148},{52,172,159},{0,124,154},{106,42,143},{151,46,146},{222,100,175},{250,179,195}};
  static final int [][]tbgammedebeigesascendt_verschaud = {{255,255,203},{228,220,178},{202,175,111},{177,111,43},{152,42,5},{189,5,30},{229,49,0},{255,102,0},{253,152,20}};
  static final int [][]tbgammedebleusdescdt_versbeige = {{7,88,153},{6,125,168},{5,171,186},{127,205,206},{203,235,220},{247,247,198},{229,201,147},{204,165,129},{177,111,43}};

  // Retourne l'icone associee a une palette
  public static ImageIcon getIconePalette(int pintNumPalette)
  {
    ImageIcon ii;
    // Numbers 1 to 10 each name their own image. The default branch catches 11 and every
    // out-of-range value such as 0 or -3. The file name is relative, so it is resolved against the
    // working directory.
    switch (pintNumPalette) {
	   				 case 1:
	   				   ii= new ImageIcon("degrachaudes.jpg");
	   				 break;

	   				 case 2:
	   				   ii= new ImageIcon("degraviolets.jpg");
	   				   break;

	   				 case 3:
	   				  ii= new ImageIcon("gammecentree.jpg");
	  	   			  break;

	   				 case 4:
	   				  ii= new ImageIcon("gammeforte_fc.jpg");
	  	   			  break;

	   				 case 5:
	   				   ii= new ImageIcon("gammerougevert.jpg");
	   				   break;

	   				 case 6:
	   				   ii= new ImageIcon("gammetyperelief.jpg");
	   				   break;

	   				 case 7:
	   				   ii= new ImageIcon("gammemoyennevert_brun.jpg");
	   				   break;

	   				 case 8:
	   				   ii= new ImageIcon("degradechaudascendt.jpg");
	   				   break;

	   			 	 case 9:
	   			 	   ii= new ImageIcon("gammecentreejaunev_violet.jpg");
	   			 	   break;

	   			 	 case 10:
	   			 	    ii = new ImageIcon("gammedebeigesascendt_verschaud.jpg");
	   			 	    break;

	   			default:
	   				 ii = new ImageIcon("gammedebleusdescdt_versbeige.jpg");


	   				 }

    		 return ii;

  }

  public static Color getCouleur(int pintNumeroPalette, int pintNumeroColor ) {
	  // Retourne la couleur d'une palette
	  Color couldef=Color.white;

	  logger.debug("palette *******   "+pintNumeroColor);
	  Color coul;

	  // pintNumeroColor must lie in 0 to 8, otherwise the array access throws
	  // ArrayIndexOutOfBoundsException. The palette number is not range-checked: any value outside
	  // 1 to 10 reads tbgammedebleusdescdt_versbeige.
	  switch (pintNumeroPalette) {
	  				 case 1:
	  					 coul = new Color(tbdegrachaudes[pintNumeroColor][0],tbdegrachaudes[pintNumeroColor][1],tbdegrachaudes[pintNumeroColor][2]);
	  					 break;
	  				 case 2:
	  					 coul = new Color(tbdegraviolets[pintNumeroColor][0],tbdegraviolets[pintNumeroColor][1],tbdegraviolets[pintNumeroColor][2]);
	  					 break;
	  				 case 3:
	  					 coul = new Color(tbgammecentree[pintNumeroColor][0],tbgammecentree[pintNumeroColor][1],tbgammecentree[pintNumeroColor][2]);
	  					 break;
	  				 case 4:
	  					 coul = new Color(tbgammeforte_fc[pintNumeroColor][0],tbgammeforte_fc[pintNumeroColor][1],tbgammeforte_fc[pintNumeroColor][2]);
	  					 break;
	  				 case 5:
	  					 coul = new Color(tbgammerougevert[pintNumeroColor][0],tbgammerougevert[pintNumeroColor][1],tbgammerougevert[pintNumeroColor][2]);
	  					 break;
	  				 case 6:
	  					 coul = new Color(tbmmetyperelief[pintNumeroColor][0],tbmmetyperelief[pintNumeroColor][1],tbmmetyperelief[pintNumeroColor][2]);
	  					 break;
	  				 case 7:
	  					 coul = new Color(tbgammemoyennevert_brun[pintNumeroColor][0],tbgammemoyennevert_brun[pintNumeroColor][1],tbgammemoyennevert_brun[pintNumeroColor][2]);
	  					 break;
	  				 case 8:
	  					 coul = new Color(tbdegradechaudascendt[pintNumeroColor][0],tbdegradechaudascendt[pintNumeroColor][1],tbdegradechaudascendt[pintNumeroColor][2]);
	  					 break;
	  				 case 9:
	  					 coul = new Color(tbgammecentreejaunev_violet[pintNumeroColor][0],tbgammecentreejaunev_violet[pintNumeroColor][1],tbgammecentreejaunev_violet[pintNumeroColor][2]);
	  					 break;
	  				 case 10:
	  					 coul = new Color(tbgammedebeigesascendt_verschaud[pintNumeroColor][0],tbgammedebeigesascendt_verschaud[pintNumeroColor][1],tbgammedebeigesascendt_verschaud[pintNumeroColor][2]);
	  					 break;
	  				default:
	  					 coul = new Color(tbgammedebleusdescdt_versbeige[pintNumeroColor][0],tbgammedebleusdescdt_versbeige[pintNumeroColor][1],tbgammedebleusdescdt_versbeige[pintNumeroColor][2]);


	  				 }
    		 return coul;
}

  public static Color[] getPalette(boolean pboolOrdre, int pintNumeroPalette,int pintnbclasses) {
	  int debut; // Retourne une palette de couleurs de dimension nb
	  int nb;
	  // With pboolOrdre true, debut is 8 and each computed row k becomes 8 minus k, which reverses
	  // the table order. With false, the rows are used as computed.
	  if (pboolOrdre==true) debut =8; else debut=0;
	  // nb is clamped to 1..9 because each table has only nine rows to hand out.
	  if (pintnbclasses<1)    nb=1; else nb=pintnbclasses;
	  if (nb>9)nb=9;
	  Color[] tbcolor = new Color[nb];
	  int centre;
	  int m;
	  // centre is nb/2 rounded down, so 5 gives 2, 4 gives 2 and 1 gives 0.
	  m=(int)(nb/2f);
	  centre = m;
	  logger.debug("centre *******   "+centre);
	  // Remplit le tableau de part et d'autre de la couleur centrale de la palette
	  for (int i =0;i < nb;i++) {
		  // Positions before the centre take rows 0, 1, … from the start, and the centre takes row
		  // 4. Positions after the centre take the last rows via 9-nb+i, so the final position
		  // always reads row 8. Example, nb=5 with ordre false gives rows 0,1,4,7,8; with ordre
		  // true it gives 8,7,4,1,0. nb=9 gives rows 0 to 8 in order, and nb=2 gives rows 0 and 4.
		  if (i<centre){
			  tbcolor[i]= AtlasCoul.getCouleur(pintNumeroPalette, Math.abs(debut-i));
		  }

		  if (i==centre){
			  tbcolor[i]= AtlasCoul.getCouleur(pintNumeroPalette, 4);
		  }
		  if (i>centre){
			  tbcolor[i]= AtlasCoul.getCouleur(pintNumeroPalette, Math.abs(debut-(9-nb+i)));
		  }
	  }
	  return tbcolor;
}

  // Retourne une couleur tiree au hasard
  public static Color getCouleurAllea(){
		// Math.random() stays below 1, so each cast component lands in 0 to 254.
		int rouge = (int)(Math.random()*255);
		int vert = (int)(Math.random()*255);
		int bleu = (int)(Math.random()*255);
		return new Color(rouge,vert,bleu);
	}

}
