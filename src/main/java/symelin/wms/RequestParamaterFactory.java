package symelin.wms;

import symelin.Cartes;

import gls.wms.RequestParameter;
import gls.wms.RequestParameterImp;

import commun.UnPoint;

import fr.geo.convert.Lambert93;
import fr.geo.convert.UTM;

import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class RequestParamaterFactory {
    /**
     * 
     * @param c Carte dont il faut extraire l'aire de dessin
     * @return Paramètre de requete pour le serveur WMS. 
     */
    public static RequestParameter getRequestParameter(Cartes c){
    	RequestParameterImp r = new RequestParameterImp();
    	r.setSrs("EPSG:4326");
    	Rectangle2D.Float   dessin = c.getAireDessin();
    	UnPoint p1 = new UnPoint(dessin.x,  dessin.y).toLL(30);
    	UnPoint p2 = new UnPoint(dessin.x+dessin.width,  dessin.y+dessin.height).toLL(30);
    	r.setBoundingbox(p1.x ,p1.y, p2.x, p2.y);
    	r.setImageFormat("image/png");
    	r.setImageWidth(c.getWidth());
    	r.setImageHeight(c.getHeight());
    	return r;
    }

    /**
     * 
     * @param srs     Systeme de reference spatiale demande
     * @param width   Largeur de l'image en pixels
     * @param height  Hauteur de l'image en pixels
     * @param aire    Aire de dessin
     * @return        Parametre de requete pour le serveur WMS
     */
    public static RequestParameter getRequestParameter(String srs, int width, int height, Rectangle2D.Float  aire){
    	if (srs.toLowerCase().equals("epsg:32630"))
    		return getRequestParameterUTM(width, height, aire);
    	else if (srs.toLowerCase().equals("epsg:2154"))
    		return getRequestParameterLB93(width, height, aire);
    	else
    		return getRequestParameter(width, height, aire);
    }
 
    public static RequestParameter getRequestParameterUTM(int width, int height, Rectangle2D.Float  dessin){
    	RequestParameterImp r = new RequestParameterImp();
    	r.setSrs("EPSG:32630");
    	r.setBoundingbox(dessin.x,dessin.y, dessin.x+dessin.width, dessin.y+dessin.height);
    	r.setImageFormat("image/png");
    	r.setImageWidth(width);
    	r.setImageHeight(height);
    	return r;
    }
    public static RequestParameter getRequestParameterLB93(int width, int height, Rectangle2D.Float dessin){
    	RequestParameterImp r = new RequestParameterImp();
    	r.setSrs("epsg:2154");
    	UTM simpleUTM = new UTM(30, dessin.x, dessin.y , 0.0, true)  ;
    	Lambert93 l = (Lambert93) new Lambert93().create(simpleUTM.toWGS84());
    	
    	UTM simpleUTM2 = new UTM(30,  dessin.x+dessin.width,  dessin.y+dessin.height, 0.0, true)  ;
    	Lambert93 l2 = (Lambert93) new Lambert93().create(simpleUTM2.toWGS84());
    	
    	UTM simpleUTM3 = new UTM(30,  dessin.x+dessin.width,  dessin.y, 0.0, true)  ;
    	Lambert93 l3 = (Lambert93) new Lambert93().create(simpleUTM3.toWGS84());
    	
    	UTM simpleUTM4 = new UTM(30,  dessin.x,  dessin.y+dessin.height, 0.0, true)  ;
    	Lambert93 l4 = (Lambert93) new Lambert93().create(simpleUTM4.toWGS84());
    	r.setBoundingbox(RequestParamaterFactory.minimum(l.getX(), l2.getX(), l3.getX(), l4.getX()), 
    			         RequestParamaterFactory.minimum(l.getY(), l2.getY(), l3.getY(), l4.getY()), 
    			         RequestParamaterFactory.maximum(l.getX(), l2.getX(), l3.getX(), l4.getX()), 
    			         RequestParamaterFactory.maximum(l.getY(), l2.getY(), l3.getY(), l4.getY()));
    	
    	r.setImageFormat("image/png");
    	r.setImageWidth(width);
    	r.setImageHeight(height);
    	return r;
    }

    
    
    public static RequestParameter getRequestParameter(int width, int height, Rectangle2D.Float dessin){
    	RequestParameterImp r = new RequestParameterImp();
    	r.setSrs("EPSG:4326");
    	UnPoint p1 = new UnPoint(dessin.x,  dessin.y).toLL(30);
    	UnPoint p2 = new UnPoint(dessin.x, dessin.y+dessin.height).toLL(30);
    	UnPoint p3 = new UnPoint(dessin.x+dessin.width,  dessin.y).toLL(30);
    	UnPoint p4= new UnPoint(dessin.x+dessin.width,  dessin.y+dessin.height).toLL(30);
    	r.setBoundingbox(RequestParamaterFactory.minimum(p1.x, p2.x, p3.x, p4.x), 
    			         RequestParamaterFactory.minimum(p1.y, p2.y, p3.y, p4.y), 
    			         RequestParamaterFactory.maximum(p1.x, p2.x, p3.x, p4.x), 
    			         RequestParamaterFactory.maximum(p1.y, p2.y, p3.y, p4.y));
    	r.setImageFormat("image/png");
    	r.setImageWidth(width);
    	r.setImageHeight(height);
    	return r;
    }
    
    private static float maximum(float a,float b,float c,float d){
    	DecimalFormat df = new DecimalFormat();
    	  df.setMaximumFractionDigits(4);
    	  DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    	  dfs.setDecimalSeparator('.');
    	  df.setDecimalFormatSymbols(dfs);
    	  dfs.setGroupingSeparator('\u0000');
    	  
    	  df.setGroupingUsed(false);
    	  return new Float(df.format(Double.parseDouble(String.valueOf(Math.max(Math.max(Math.max(a, b),c), d)).replace(',', '.')))).floatValue();
    }
    
    private static float maximum(double a,double b,double c,double d){
    	return new Double(Math.max(Math.max(Math.max(a, b),c), d)).floatValue();
    }

    private static float minimum(float a,float b,float c,float d){
    	DecimalFormat df = new DecimalFormat();
    	  df.setMaximumFractionDigits(4);
    	  DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    	  dfs.setDecimalSeparator('.');
    	  df.setDecimalFormatSymbols(dfs);
    	  dfs.setGroupingSeparator('\u0000');
    	  
    	  df.setGroupingUsed(false);
    	   
      return new Float(df.format(Double.parseDouble((String.valueOf(Math.min(Math.min(Math.min(a, b),c), d))).replace(',', '.')))).floatValue();
    }

    private static float minimum(double a,double b,double c,double d){
    	return new Double(Math.min(Math.min(Math.min(a, b),c), d)).floatValue();
    }
    
    /**
     * Application de test rapide
     */
    public static void main(String args[]){
    	UnPoint a = new UnPoint(4.66,44.6).toNewUTM(30);
    	UnPoint b = new UnPoint(6.44,46.0).toNewUTM(30);
    	UnPoint c = new UnPoint(6.44,44.6).toNewUTM(30);
    	UnPoint d = new UnPoint(4.66,46.0).toNewUTM(30);
    	
    	System.out.println(RequestParamaterFactory.minimum(a.x, b.x, c.x, d.x)+" "+ 
    			RequestParamaterFactory.minimum(a.y, b.y, c.y, d.y)+" "+
    			RequestParamaterFactory.maximum(a.x, b.x, c.x, d.x)+ " "+
    			RequestParamaterFactory.maximum(a.y, b.y, c.y, d.y));
    }
}
