// Stand-in for EasyImage (jkwiecien), not the real library.
package pl.aprilapps.easyphotopicker;

public enum MediaSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER }
