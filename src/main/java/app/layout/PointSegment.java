/*
 * Holds one path point with its segment type and replays it into a GeneralPath or into coordinate
 * arrays, optionally through an affine transform. Only the first two array slots are written, so
 * arrays need a length of at least two.
 */
package app.layout;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

final class PointSegment extends PathSegment {
    byte type;
    double x;
    double y;
    
    public int getType(){
        return type;
    }
    
    public void appendTo(final GeneralPath path){
        // Any type other than SEG_MOVETO, a close or curve code included, is drawn as a straight
        // line to the point.
        if(type == PathIterator.SEG_MOVETO){
            path.moveTo((float)x, (float)y);
            return;
        }
        path.lineTo((float)x, (float)y);
    }
    
    public int getCoords(final double[] coords){
        coords[0] = x;
        coords[1] = y;
        return type;
    }
    
    public int getCoords(final float[] coords){
        coords[0] = (float)x;
        coords[1] = (float)y;
        return type;
    }
    
    int getTransformedCoords(final float[] coords, final AffineTransform a){
        coords[0] = (float)x;
        coords[1] = (float)y;
        // Transforms in place in the caller's array, leaving the stored x and y unchanged.
        a.transform(coords, 0, coords, 0, 1);
        return type;
    }
    
    int getTransformedCoords(final double[] coords, final AffineTransform a){
        coords[0] = x;
        coords[1] = y;
        a.transform(coords, 0, coords, 0, 1);
        return type;
    }
}
