package app.proto;

/**
 * The upload's callback (R8's name; UploaderFactory.createUploader is given one with each upload).
 * Nothing in the tree calls it or makes one, so it has no members.
 */
public interface ChooserRenderLambda {
}
