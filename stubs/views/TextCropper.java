package views;

/** Stand-in for the suggest SDK's text cropper type (not here): shortens a text to what a view shows. */
public interface TextCropper {
    CharSequence crop(CharSequence text);
}
