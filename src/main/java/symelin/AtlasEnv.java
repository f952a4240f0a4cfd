/*
 * Gathers screen-layout constants and converts a screen dimension into scale factors and font
 * sizes. getProportionEcranX and getProportionEcranY give the ratio of a width or height to a 640
 * by 480 reference. getProportionPoliceX picks a point size from a table keyed by width band and
 * by one of the POL zone codes declared here. Nothing is stored between calls.
 */
package symelin;

public abstract class AtlasEnv {
  
  public static final int LNOMCONT=15;
  public static final int LNOMDON =15;
  public static final int LNOMVAR= 8;
  public static final int LNOMTHEM= 50;
  public static final int LCOMVAR = 50;
  public static final int LGMENUPRIN=25;
  public static final int HTMENUPRIN=45;
  public static final int LGCARTE=400;
  public static final int HTCARTE=300;
  public static final int LGLEGENDE=105;
  public static final int HTLEGENDE=25;

  /**
   * These are the zone codes read by getProportionPoliceX; a code with no case in a band's switch
   * gets the default size 6.
   */
  public static final int POLLGNOMCOU=1;
  public static final int POLLGCLASSE=2;
  public static final int POLFNTITRE=3;
  public static final int POLFNTITREBORDER=4;
  public static final int POLFNTITREBOUTON=5;
  public static final int POLFNCHAMPS=6;
  public static final int POLFNCOMBOBX=7;
  public static final int POLFNTABLE=8;
  public static final int POLMENU=15;

  public AtlasEnv() {
    super();
  }

  // return le resultat de la division par 640 en longueur
  public static final float getProportionEcranX(int pintEcranLong) {
    float lfltProportionnalite;
    // Example: 1280 gives 2.0 and 800 gives 1.25. The float cast avoids integer division, which
    // would give 1 for 800.
    lfltProportionnalite=( (float)  pintEcranLong/640f);
    return lfltProportionnalite;
  }

  // retourne la proportion d'un ecran par 480 de haut
  public static final float getProportionEcranY(int pintEcranLong) {
    float lfltProportionnalite;
  // Example: 600 gives 1.25 and 768 gives 1.6.
  lfltProportionnalite=( (float)  pintEcranLong/480f);
  return lfltProportionnalite;
  }

  //Retourne la taille de la police par rapport a une dimension d'ecran
  public static final int getProportionPoliceX(int pintEcranLong,int pintTypeZone) {
    // Every int width falls in exactly one of the five bands below, and each switch has a default,
    // so the starting value 15 is always replaced. FntSize1 is the default size 6 used from the
    // second band on.
    int FntSize=15;
    int FntSize1=6;

    if (pintEcranLong <=640 ) {
      // Cases with an empty body fall through to the next case, so POLFNTITRE shares the combo
      // size 10 here. POLLGCLASSE has no case in this band and gets 6.
      switch(pintTypeZone)
        {
        case POLMENU:FntSize=9;break;
        case POLLGNOMCOU: FntSize= 7 ;break;
        case POLFNTITRE: ;
        case POLFNCOMBOBX: FntSize= 10 ;break;
        case POLFNCHAMPS:;
        case POLFNTITREBORDER:;
        case POLFNTITREBOUTON:;
        case POLFNTABLE: FntSize= 9 ;break;
        default: FntSize=6;
        }
    }
    // Bands include their upper bound: 832 stays here while 833 moves to the next band. Example:
    // width 800 with POLFNTITREBORDER falls through to POLFNTITRE and returns 11.
    if ((pintEcranLong >640 )  &&  ( pintEcranLong <= 832 )) {
      switch(pintTypeZone)
        {
        case POLMENU:FntSize=10;break;
        case POLLGNOMCOU: FntSize= 8 ;break;
        case POLLGCLASSE:   FntSize= 7 ;break;
        case POLFNCOMBOBX: FntSize= 11 ;break;
        case POLFNTITREBORDER:;
        case POLFNTITRE:FntSize= 11 ;break;
        case POLFNCHAMPS:;
        case POLFNTITREBOUTON:;
        case POLFNTABLE: FntSize= 10 ;break;
        default: FntSize=FntSize1;
        }
    }

    if ( (pintEcranLong  >  832) &&   (pintEcranLong <=1024) ) {
         switch(pintTypeZone)
           {
           case POLMENU:FntSize=11;break;
           case POLLGNOMCOU: FntSize= 10 ;break;
           case POLLGCLASSE:   FntSize= 9 ;break;
           case POLFNTITRE:;
           case POLFNCOMBOBX: FntSize= 13 ;break;
           case POLFNTITREBORDER:;
           case POLFNTITREBOUTON: FntSize= 12 ;break;
           case POLFNCHAMPS:;
           case POLFNTABLE: FntSize= 11 ;break;
           default: FntSize=FntSize1;
           }
    }
    // Example: width 1280 with POLFNCOMBOBX returns 16, while 1281 returns 17 from the last band.
    if ( (pintEcranLong  >  1024) &&   (pintEcranLong   <=  1280) ) {
         switch(pintTypeZone)
           {
           case POLMENU:FntSize=12;break;

           case POLLGNOMCOU: FntSize= 11 ;break;
           case POLLGCLASSE:   FntSize= 10 ;break;
           case POLFNTITRE: ;
           case POLFNCOMBOBX: FntSize= 16 ;break;
           case POLFNTITREBORDER:;
           case POLFNTITREBOUTON: FntSize= 14 ;break;
           case POLFNCHAMPS:;
           case POLFNTABLE: FntSize= 12 ;break;
           default: FntSize=FntSize1;
           }
    }
    if ( pintEcranLong  > 1280 )  {
         switch(pintTypeZone)
           {
           case POLMENU:FntSize=13;break;
           case POLLGNOMCOU: FntSize= 12 ;break;
           case POLLGCLASSE:   FntSize= 11 ;break;
           case POLFNTITRE: ;
           case POLFNCOMBOBX: FntSize= 17 ;break;
           case POLFNTITREBORDER:;
           case POLFNTITREBOUTON: FntSize= 15 ;break;
           case POLFNCHAMPS:;
           case POLFNTABLE: FntSize= 13 ;break;
           default: FntSize=FntSize1;
           }
    }
  return FntSize;
  }

}
