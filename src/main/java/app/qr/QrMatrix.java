/*
 * Holds a QR module grid as byte rows that callers fill in place through getArray. Height is the
 * row count, and width is stored apart so it survives a matrix with no rows.
 */
package app.qr;

/**
 * A QR module matrix that QrMaskPenalty scores: cells indexed [y][x], 0 for light and 1 for dark.
 */
final class QrMatrix {

  private final int width;

  private final byte[][] array;

  /** Makes a width x height matrix with every cell light; set cells through getArray. */
  QrMatrix(final int width, final int height) {
    this.width = width;
    array = new byte[height][width];
  }

  int getWidth() {
    return width;
  }

  int getHeight() {
    return array.length;
  }

  byte[][] getArray() {
    return array;
  }
}
