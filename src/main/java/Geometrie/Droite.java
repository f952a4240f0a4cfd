/*
 * Represents a plane line by the coefficients of a·x + b·y + c = 0. A line can be built from two
 * points, or turned into the perpendicular to another line or to a segment through a given point.
 * It can be cut with a circle to get two points, with another line to get one point, and a point
 * can be projected onto it. The coefficients are not normalised, so equal lines may carry scaled
 * values.
 */
package Geometrie;

import java.awt.geom.Point2D;

  /**
   * Droite class
   * 
   * 
   */

// d'équation ax+by+ c=0

  public class Droite {
  // Coef droite
  private double  coefC; // constant term
  private double  coefB; // y coefficient
  private double  coefA;  // x coefficient

  
  public Droite(){
    this.coefC=0.0;
    this.coefB=0.0;
    this.coefA=0.0;

  }
  
  /**
   * The normal (a, b) is the direction turned by 90 degrees, and c makes both points satisfy the
   * equation. For example, (0,0) and (2,2) give a=2, b=-2, c=0.
   */
  public Droite(double xa, double ya, double xb, double yb){
    this.coefA=yb-ya;
    this.coefB=xa-xb;
    this.coefC=((ya*xb)-(xa*yb));
  }
  
  public Droite(Point2D.Double pa,Point2D.Double pb){
    this.coefA=pb.y-pa.y;
    this.coefB=pa.x-pb.x;
    this.coefC=((pa.y*pb.x)-(pa.x*pb.y));
  }    

  /**
   * Turning the normal (a, b) into (-b, a) gives the perpendicular. c = b·px − a·py makes pb lie
   * on it. A line with both coefficients zero has no direction and is rejected.
   */
  public void Orthogonal(Droite oa, Point2D.Double pb){
  if(oa.coefA==0 && oa.coefB==0)
	  throw(new RuntimeException("Droite incorrecte"));
    this.coefA=-oa.coefB;
    this.coefB=oa.coefA;
    this.coefC=((oa.coefB*pb.x)-(oa.coefA*pb.y));
  } 
  
  /**
   * The segment's direction (dx, dy) becomes the normal. The assignment inside the expression sets
   * coefA, and c = −(dx·px + dy·py).
   */
  public void Orthogonal(Segment s, Point2D.Double pb){
        Point2D.Double pam[]=s.getPoints(); 
        this.coefB=pam[1].getY()-pam[0].getY();
        this.coefC=-((this.coefA=pam[1].getX()-pam[0].getX())*pb.x+this.coefB*pb.y);
  }
  
  /**
   * Index 0 takes the + root and index 1 the − root. An entry is null when the line misses the
   * circle.
   */
  public Point2D.Double [] intersection(Circle c){
          return new Point2D.Double[]{inter(this,c,1),inter(this,c,-1)};
   
    
  }
  
  private Point2D.Double inter(Droite d, Circle c, double n)  {
   double a,b,x,y,r,alpha,beta,p,q,delta1,delta2;
      Point2D.Double point = null;
       a=c.getCenter().getX();
       b=c.getCenter().getY();
       x=-d.coefC/d.coefA;// droite verticale
       y=c.getRay();

       if(d.coefB!=0){// droite non verticale
           p=d.coefB;
           q=d.coefA;
           r=d.coefC;
           // Substituting y = −(q·x + r)/p into the circle equation gives (p²+q²)·x² + 2·beta·x +
           // alpha = 0. delta2 is its reduced discriminant.
           alpha=(p*p)*(a*a-y*y)+(r+b*p)*(r+b*p);   
           beta=(p*b+r)*q-(p*p*a);
           delta2=beta*beta-alpha*(p*p+q*q);  
            if(delta2>=0){  

           x=(-beta+Math.sqrt(delta2)*n)/(p*p+q*q);
           y=-(d.coefA*x+d.coefC)/d.coefB;
           point=new Point2D.Double(x,y);   
              }
           return(point);
      }else{// droite verticale
          // calculer  l'intersection d:x=xoth d à c
         delta1=y*y-(x-a)*(x-a);
          // For a vertical line x is fixed, so y = b ± √(ray² − (x−a)²).
          if(delta1>=0) 
           point=new Point2D.Double(x,b+Math.sqrt(delta1)*n);
           return(point);
      }
  }
  
 
  
  /**
   * Uses Cramer's rule. For parallel lines det is 0 and the double division yields infinite or NaN
   * coordinates.
   */
  public Point2D.Double Intersection(Droite d2){
    Point2D.Double p=null;  
    double det=d2.coefA*this.coefB-this.coefA*d2.coefB;
    double x=((this.coefC*d2.coefB-d2.coefC*this.coefB)/det);
    double y;
    y=((this.coefA*d2.coefC-d2.coefA*this.coefC)/det);
    p=new Point2D.Double(x,y);
    return(p);
  }
  
   public Point2D.Double Projection(Point2D.Double pa){  
    double X,Y,R;
    // For the line x = 0 (a=1, b=0, c=0) and the point (3,4), R = 3, so the result is (0,4).
    R=(this.coefA*pa.x+this.coefB*pa.y+this.coefC)/(this.coefA*this.coefA+this.coefB*this.coefB);
    X=pa.x-this.coefA*R;
    Y=pa.y-this.coefB*R;
    return(new Point2D.Double(X,Y));
  }


 public String toString(){
   return new String(
      new StringBuffer("Equation: ")
      .append(coefA)
          .append("x + ")
      .append(coefB)
          .append("y + ")
          .append(coefC)
          .append(" = 0")
  );
}

 public static void main(String[] args) {
	 Droite d = new Droite(741896.000000,4899072.000000,742727.000000,4898579.000000);
	 Point2D.Double v = d.Projection(new Point2D.Double(735981,4903310));
	 System.out.println(new StringBuffer(String.valueOf(v.x)).append(", ").append(v.y));
 }
}
