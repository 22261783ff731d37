package app.proto;

/**
 * Written (R8's name; UploaderFactory.createUploader is given one with each upload): the upload's
 * callback. Nothing in the tree calls it or makes one, so it has no members.
 */
public interface ChooserRenderLambda {
}
