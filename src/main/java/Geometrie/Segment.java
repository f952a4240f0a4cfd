package Geometrie;

import java.awt.geom.Point2D;

public class Segment {
  Point2D.Double pa;// S1 point de départ
  Point2D.Double pb;// S1 point d'arrivé

  public Segment(Point2D.Double x,Point2D.Double y){
   this.pa=x;
   this.pb=y;
  }

  public Point2D.Double[] getPoints(){
    return(new Point2D.Double[]{new Point2D.Double(this.pa.getX(),this.pa.getY()),new Point2D.Double(this.pb.getX(),this.pb.getY())});
  }
  
  /**
   * Strict bounds, so points on the edge are outside; a horizontal or vertical segment never
   * contains any point.
   */
  public boolean estDedans(Point2D.Double p){// indique si le point p est dans le segment

   // A null point counts as inside, so callers pick the other intersection.
   if(p==null){
	   System.out.println("P est nul");
	   return true;
   }
    return( Math.min(pa.x,pb.x)< p.x && p.x<Math.max(pa.x,pb.x) && Math.min(pa.y,pb.y)< p.y && p.y<Math.max(pa.y,pb.y));
  }


}
