package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Summary Arcs to make out an arc. 
 * Guide 
   a1= adj1 = 10800000
   a2= adj2 = 0
   a=adj3=25000;
   
   Truth {
   
   stAng: "pin 0 $a1 21599999"
   enAng: "pin 0 $a2 21599999"
   a: "pin 0 $a 50000"
   iwd2: "w/2"  
   ihd2: "h/2"   

   swAng: "$enAng - $stAng"
   sw: "$swAng > 0 ? $swAng : $swAng + 21600000"
    
   stSin: "$iwd2*sin(0 $stAng)"//sin° = Math.sin( (π/180 * °) )
   stCos: "$ihd2*cos(0 $stAng)"
   enSin: "$iwd2*sin(0 $enAng)"
   enCos: "$ihd2*cos(0 $enAng)"
   stx: "$iwd2*cos(angle($stSin,$stCos))"
   sty: "$ihd2*sin(angle($stSin,$stCos))"
   enx: "$iwd2*cos(angle($enSin,$enCos))"
   eny: "$ihd2*sin(angle($enSin,$enCos))"
   
   adj: "min(w,h)*$a/100000"
   
   r_iwd2: "$iwd2-$adj"
   r_ihd2: "$ihd2-$adj"
   iSin: "$r_iwd2*sin(0 $enAng)"
   iCos: "$r_ihd2*cos(0 $enAng)"
   stix_ib: "$r_iwd2*sin(0 $stAng)"
   stiy_ib: "$r_ihd2*cos(0 $stAng)"
   enix_ib: "$r_iwd2*cos(angle($iSin,$iCos))"
   eniy_ib: "$r_ihd2*sin(angle($iSin,$iCos))"
   
   lsx: "0+$iwd2+$stx"
   lsy: "0+$ihd2+$sty"
   lex: "0+$iwd2+$enx"
   ley: "0+$ihd2+$eny"
   lix: "0+$iwd2+$enix_ib"
   liy: "0+$ihd2+$eniy_ib"
   }
 */
public class ArcGeometry extends Geometry{

	
	/**
	 * Angles are in 60000ths of a degree, so 180° is 10800000. By default the arc runs from 180°
	 * to 0°.
	 */
	private double startAngle = 180.0 * 60000.0 ;// adjust1 default: 10800000 Start Angle
	
	private double endAngle = 0.0 *60000.0; // adjust2 default: 0 End Angle  0°
	
	/**
	 * This is the band thickness as a share of min(width, height), in 100000ths. It is pinned to
	 * 0..50000 in onSizeChanged.
	 */
	private double adjust = 25000.0; // adjust3 default:25000 Adjusting Handle  //adj=a= 0-50000
	
	private double stAng ;  //start angle.pin  0 <-  startAngle -> 21599999
	private double enAng ; //end angle.pin  0 <-  endAngle -> 21599999
	private double swAng,swAng2,swAng3,swAng_Angle,midAngle ; //swingAngle
	private double left, top, right, bottom;

	private double stx, sty,enx,eny;
	
	/**
	 * adjust
	 */
	private double  r_iwd2,r_ihd2 ;
	
	private double tempStartX,tempStartY,outEndX, outEndY ;
	
	
	public ArcGeometry() {
		super();
	}

	/**
	 * @param  startAngle  default: 10800000 Start Angle
	 * @param  endAngle    default: 0 End Angle;                        0°
	 * @param  adjust      default:25000 Adjusting Handle;       0-50000
	 */
	public ArcGeometry (double startAngle, double endAngle, double adjust){
		this();
		// Values are stored as given. They are pinned only when onSizeChanged runs.
		this.startAngle  = startAngle ;// start angle
		this.endAngle    = endAngle ;// end angle.
		this.adjust      = adjust ;
	}

	/**
	 * @param adjustValues    adjustValues.size() <= 3 
	 */
	public ArcGeometry (Map<String,Double> adjustValues){
		this();
		// Only the keys adj1, adj2 and adj3 are read. A missing key keeps its default and other
		// keys are ignored. A null map throws NullPointerException.
		Double a1 = adjustValues.get("adj1");
		if(a1 != null){
			startAngle = a1;
		}
		a1 = adjustValues.get("adj2");
		if(a1 != null){
			endAngle = a1;
		}
		a1 = adjustValues.get("adj3");
		if(a1 != null){
			adjust = a1;
		}
	}
	
	/**
	 * Recomputes every derived field from width and height. It must run before getPath or
	 * getCommands, which only read the results.
	 */
	@Override
	public final void onSizeChanged() {
		
		//21599999 is Maximum
		stAng = startAngle < 0 ? 0 : startAngle > 21599999 ? 21599999 : startAngle;// start angle.  startAngle Range
		enAng = endAngle < 0 ? 0 : endAngle > 21599999 ? 21599999 : endAngle;// end angle.   // endAngle Range
		double wr = adjust < 0 ? 0 : adjust > 50000 ? 50000 : adjust;// 0-50000 // adjust Range
		// sweep angle: enAng - stAng
		swAng =  enAng + 0 - stAng;
		
		// The sweep is kept in (0, 21600000], so equal angles give a full turn. Default: 0 -
		// 10800000 + 21600000 = 10800000, a 180° sweep.
		swAng= swAng > 0? swAng : swAng + 21600000-0;
		// Negated so the inner arc runs back from the end angle to the start angle.
		swAng2= 0 - swAng;
		
		double stSin = width/2* Math.sin( Math.toRadians(stAng/60000));
		double stCos = height/2* Math.cos( Math.toRadians(stAng/60000));
		double enSin = width/2* Math.sin( Math.toRadians(enAng/60000));
		double enCos = height /2* Math.cos( Math.toRadians(enAng/60000));
                
		// atan2 of (w/2·sin, h/2·cos) turns the given angle into the ellipse parameter, so the
		// point lies where a ray from the centre at that angle meets the ellipse. Default start:
		// atan2(~0, -h/2) = π, so startX = -w/2, tempStartX = 0 and tempStartY = h/2.
		double startX  = width/2* Math.cos( Math.atan2(stSin, stCos ));
		double startY  = height/2* Math.sin(Math.atan2(stSin, stCos )) ;
		double endX  = width/2* Math.cos( Math.atan2(enSin, enCos ));
		double endY  = height/2* Math.sin( Math.atan2(enSin, enCos ));
		
		tempStartX = width/2 + startX - 0;// 有偏移moveTo
		tempStartY = height/2 + startY -0; 
		double tempEndX = width/2 + endX - 0;// 有偏移moveTo
		double tempEndY =   height/2 + endY -0; 
		
		// inner ellipse
		double r = ( Math.min(width, height)*wr)/100000;
		r_iwd2 = (width)/2+ 0 - r;
		r_ihd2 = (height)/2+ 0-r;
		
		double origin_enix_1 = r_iwd2* Math.sin( Math.toRadians(enAng/60000) );
		double origin_eniy_1 = r_ihd2* Math.cos( Math.toRadians(enAng/60000) );
		
		double origin_stix_1 = r_iwd2* Math.sin( Math.toRadians(stAng/60000) );
		double origin_stiy_1 = r_ihd2* Math.cos( Math.toRadians(stAng/60000) );
		
		double origin_enix = r_iwd2* Math.cos( Math.atan2(origin_enix_1, origin_eniy_1 ));// angle
	    double origin_eniy = r_ihd2* Math.sin( Math.atan2(origin_enix_1, origin_eniy_1 ));
	    
	    double origin_stix = r_iwd2* Math.cos( Math.atan2(origin_stix_1, origin_stiy_1 ));
	    double origin_stiy = r_ihd2* Math.sin( Math.atan2(origin_stix_1, origin_stiy_1 ));
	    
	    double outStartX =  width/2 + origin_stix - 0;// 有偏移moveTo
	    double outStartY =   height/2 + origin_stiy - 0;
	    
	    outEndX = width/2 + origin_enix - 0;
	    outEndY =   height/2 + origin_eniy - 0;
	    
	    // right edge: sweep passes 0°
	    double angle0 = 21600000-stAng;
	    double a_swAng0 = 0+ swAng - angle0;
	    // bottom edge: sweep passes 90°
        double angle2 = 5400000-stAng;
        double angle1 = 27000000-stAng;
        // When stAng is exactly 90°, the distance counts as a full turn. The start point then
        // already lies on the bottom edge and enters through the max below.
        double a_swAng = angle2 > 0? angle2 : angle1;
        double a_swAng2 = 0+ swAng - a_swAng;
        // left edge: sweep passes 180°
        double angle4 = 10800000-stAng;
        double angle5 = 32400000-stAng;
        double a_angle5 = angle4 > 0 ? angle4 : angle5;
        double swAng_Angle1 = swAng - a_angle5 - 0;
        // top edge: sweep passes 270°
        double angle6 = 16200000-stAng;
        double angle7 = 37800000-stAng;
        double a_angle8 = angle6 > 0 ? angle6 : angle7;
        double swAng_Angle2 = 0+ swAng - a_angle8;
        
        double a_maxRight = Math.max(Math.max(tempStartX,  outEndX), Math.max(tempEndX,outStartX));
        right = a_swAng0 > 0 ? width: a_maxRight;
        
        double a_maxBottom = Math.max(Math.max(tempStartY,  outEndY), Math.max(tempEndY,outStartY));
        bottom = a_swAng2 > 0 ? height: a_maxBottom;
        
        
        double a_maxLeft = Math.min(Math.min(tempStartX,  outEndX), Math.min(tempEndX,outStartX));
        left  = swAng_Angle1 > 0 ? 0 : a_maxLeft ;
        
        double a_maxTop = Math.min(Math.min(tempStartY,  outEndY), Math.min(tempEndY,outStartY));
        // Default arc: the top test gives 10800000 - 5400000 > 0, so top = 0, while bottom falls
        // back to the corner points at h/2.
        top   = swAng_Angle2 > 0 ? 0 : a_maxTop ; 
        
		// Midpoints across the band at its start and at its end.
		stx= (tempStartX + outStartX)/2;
		sty= (tempStartY + outStartY)/2;
		enx=(outEndX + tempEndX)/2;
		eny=(outEndY + tempEndY)/2;
		
		swAng_Angle = stAng + 0 - 5400000;
		swAng3 = enAng +5400000- 0;
		
		// With the default angles, swAng_Angle and swAng3 are both 5400000, so midAngle is
		// 5400000.
		midAngle = (swAng_Angle+ swAng3)/2;
	}

	@Override
	public final Rect2 getPath() {
		// Bounding box of the band, truncated to int.
		return new Rect2((int) left, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		
		// Outer arc from the start point, then a line across to the inner end point, then the
		// inner arc back with the negated sweep. Closing returns to the outer start and completes
		// the band.
		Path2 path0 = new Path2();
		path0.addCommand(new MoveTo(tempStartX, tempStartY));//有偏移
		path0.addCommand(new ArcToCommand(width/2, height/2, stAng, swAng));
		path0.addCommand(new LineTo(outEndX,outEndY));
		path0.addCommand(new ArcToCommand(r_iwd2, r_ihd2, enAng, swAng2));	
		path0.addCommand(new ClosePath());
		cmds.add(path0);
		
		return cmds;
	}
}
