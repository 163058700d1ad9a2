/*
 * Plain data holder for one shape entry: a title, an ordering number and a string value.
 */
package app.capture.beauty;

public class BeautyShapeItem {
    public String title;
    public int order;
    public String value;
}
