package Geometrie;

import java.awt.geom.Point2D;

/**
   * Cercle class
   *
   */
  public class Circle {
  // Position of center
  private Point2D.Double center;   
  // Value of ray of cercle
  private double ray;    


  /** Creates a new instance of Circle */
  public Circle() {
    // Default circle is centred at the origin with radius zero.
    this(new Point2D.Double(0.0,0.0),0.0);
  }
  
  public Circle(double ray) {
    this(new Point2D.Double(0.0,0.0),ray);
  }
  
  
  /**
   * The center point is stored as given, so later changes to it move the circle.
   */
  public Circle(Point2D.Double center,double ray) {
    this.center=center;
    this.ray=ray;
  }
  
  public Point2D.Double getCenter(){
    return this.center;   
  }
  
  public double getRay(){
    return this.ray;    
  } 

  public String toString(){
   return new String(new StringBuffer(
          "Center: ")
                  .append(center)
      .append(" Ray: ")
    .append(ray));
  }
  } // End Circle class
