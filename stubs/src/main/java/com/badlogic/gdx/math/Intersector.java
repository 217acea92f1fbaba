// Stand-in for libGDX's Intersector.
package com.badlogic.gdx.math;

public final class Intersector {
	private Intersector() {
	}

	/** overlaps(Circle, Rectangle) */
	public static boolean overlaps(Circle circle, Rectangle rect) {
		float cx = Math.max(rect.x, Math.min(circle.x, rect.x + rect.width));
		float cy = Math.max(rect.y, Math.min(circle.y, rect.y + rect.height));
		float dx = circle.x - cx, dy = circle.y - cy;
		return dx * dx + dy * dy < circle.radius * circle.radius;
	}

	/** overlaps(Rectangle, Rectangle) */
	public static boolean overlaps(Rectangle r1, Rectangle r2) {
		return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x && r1.y < r2.y + r2.height && r1.y + r1.height > r2.y;
	}

	/** intersectSegments(p1, p2, p3, p4, intersection): writes the crossing point into the last argument */
	public static boolean intersectSegments(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4, Vector2 intersection) {
		float x1 = p1.x, y1 = p1.y, x2 = p2.x, y2 = p2.y, x3 = p3.x, y3 = p3.y, x4 = p4.x, y4 = p4.y;
		float den = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
		if (den == 0) return false;
		float ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / den;
		if (ua < 0 || ua > 1) return false;
		float ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / den;
		if (ub < 0 || ub > 1) return false;
		if (intersection != null) intersection.set(x1 + (x2 - x1) * ua, y1 + (y2 - y1) * ua);
		return true;
	}
}
