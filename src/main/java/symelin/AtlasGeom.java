package symelin;

import java.awt.geom.Point2D;

public abstract class AtlasGeom {
  public AtlasGeom() {
  }

  // Projette pptref sur le segment [pptdebut, pptfin] ; vrai si la projection tombe dans le segment
  public static boolean estDansSeg(Point2D.Float  pptdebut,Point2D.Float  pptfin,Point2D.Float  pptref,Point2D.Float  pptprojetee ){
    double x1;
    double x2;
    double y1;
    double y2;
    double dx;
    double dy;
    double x;
    double y;
    double a;
    double b;
    if (pptdebut.getX()<pptfin.getX()){
        x1=pptdebut.getX();
        x2=pptfin.getX();
        y1=pptdebut.getY();
        y2=pptfin.getY();
    }
    else{
         x1=pptfin.getX();
         x2=pptdebut.getX();
         y1=pptfin.getY();
         y2=pptdebut.getY();
    }
    x=pptref.getX();
    y=pptref.getY();
    dx=x1-x2;
    dy=y1-y2;
    // A near-horizontal segment (|dy| < 0.001) projects by keeping x and taking the segment's y.
    // Testing it first also keeps the general case from dividing by dy.
    if (Math.abs(dy)<0.001)   //test de l'horizontalit de la droite du segment
      if (x1<=x && x2>=x){
          pptprojetee.setLocation((float)x,(float)y1);
          return true;
      }
      else return false;
    else
      if(Math.abs(dx)<0.001) {    //test de la verticalit de la droite du segment
        if(y1<=y && y2>=y || y2<=y && y1>=y)  {
          pptprojetee.setLocation((float)x1,(float)y);
          return true;
        }
        else return false;
      }
      else {
        a = (y2 - y1) / (x2 - x1);
        b = (x2 * y1 - y2 * x1) / (x2 - x1);
        //projection du point sur la droite du segment
        x=((-x*(x2-x1)-y*(y2-y1))/dy - b)/(a-(x2-x1)/dy);
        y=a*x+b;
        // Only x is checked. In this branch the line is neither vertical nor horizontal, so x
        // within [x1, x2] means the projected point lies on the segment.
        if (x1<=x && x2>=x){
          pptprojetee.setLocation((float)x,(float)y);
          return true;
        }
        else return false;
      }
  }

  // Distance entre deux points
  public static float getDistanceSeg(Point2D.Float  pptdebut,Point2D.Float  pptfin ){
    double x1;
    double x2;
    double y1;
    double y2;
    if (pptdebut.getX()<pptfin.getX()){
        x1=pptdebut.getX();
        x2=pptfin.getX();
        y1=pptdebut.getY();
        y2=pptfin.getY();
    }
    else{
         x1=pptfin.getX();
         x2=pptdebut.getX();
         y1=pptfin.getY();
         y2=pptdebut.getY();

    }
    return (float)Math.sqrt(Math.pow(x2-x1,2)+Math.pow(y2-y1,2));
  }

  // Recherche la projection du curseur la plus proche sur les segments de la polyligne
  public static boolean estDansPolyligne(float pfltSurfX[],float pfltSurfY[],
                                         Point2D.Float  pptCurseur, Point2D.Float pptSeg ){

     boolean blnDansPolyligne=false;
     Point2D.Float pttcursproj=new Point2D.Float();
     float dist;
     float distmin=Float.MAX_VALUE;
     // The loop counter is advanced inside the call on the next line, not in the for header.
     for (int i=0;i<pfltSurfX.length-1;)
       {
         // Arguments are evaluated left to right. The first point is built from index i before ++i
         // runs, so each segment joins points i and i+1.
         if (AtlasGeom.estDansSeg(new Point2D.Float(pfltSurfX[i],pfltSurfY[i]),new Point2D.Float(pfltSurfX[++i],pfltSurfY[i]),pptCurseur,pttcursproj))  {
           dist=AtlasGeom.getDistanceSeg(pptCurseur,pttcursproj);
           if (dist<distmin){
             pptSeg.setLocation(pttcursproj.getX(),pttcursproj.getY());
             distmin=dist;
           }
           blnDansPolyligne=true;
         }
       }
     return blnDansPolyligne;
    }

}
