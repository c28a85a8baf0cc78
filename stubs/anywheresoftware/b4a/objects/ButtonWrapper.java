// Stand-in for the B4A core runtime, written from this project's calls (see README).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends ViewWrapper {
}
