package app.qr;

/**
 * QR 코드 데이터의 가독성을 평가하는 패턴(마스크)을 보조하는 함수
 */
final class QrMaskPenalty {

  /**
   * 마스크 패턴 적용 후 벌점을 계산
   *
   * @param maskMatrix - 마스크 패턴을 적용한 데이터가 아닌 부분의 매트릭스
   * @return 벌점
   */
  static int runPenalty(final QrMatrix maskMatrix) {
    // Row runs and column runs are scored separately, so one cell can add to both.
    return runPenalty(maskMatrix, true) + runPenalty(maskMatrix, false);
  }

  /**
   * 지정된 방향으로 QR 패턴 매트릭스의 "Run length" 패턴의 벌점 계산
   *
   * @param maskMatrix - 마스크 패턴을 적용한 데이터가 아닌 부분의 매트릭스
   * @param horizontal - 가로 방향 여부(True: 가로, False: 세로)
   * @return 벌점
   */
  private static int runPenalty(final QrMatrix maskMatrix, final boolean horizontal) {
    int penalty = 0;
    int testOffset;
    int testLength;
    final int testOffsetLimit = horizontal
        ? maskMatrix.getHeight()
        : maskMatrix.getWidth();
    final int testLengthLimit = horizontal
        ? maskMatrix.getWidth()
        : maskMatrix.getHeight();
    final byte[][] inputMatrix = maskMatrix.getArray();

    for (testOffset = 0; testOffset < testOffsetLimit; testOffset++) {
      // -1 differs from 0 and 1, so the first cell of each line always starts a new run.
      byte lastBit = -1;
      int runLength = 0;
      for (testLength = 0; testLength < testLengthLimit; testLength++) {
        final byte bit = horizontal
            ? inputMatrix[testOffset][testLength]
            : inputMatrix[testLength][testOffset];
        if (bit == lastBit) {
          runLength++;
        } else {
          // A run of 5 scores 3 and each extra cell adds 1; for example, a run of 7 scores 5.
          if (runLength >= 5) {
            penalty += runLength - 5 + 3;
          }
          runLength = 1;
          lastBit = bit;
        }
      }
      // This adds a run that reaches the end of the line, which the inner loop never closes.
      if (runLength >= 5) {
        penalty += runLength - 5 + 3;
      }
    }
    return penalty;
  }

  /** 마스크 패턴 번호(0~7)에 따라 (x, y) 위치에 마스크가 적용되는지 확인
    @param maskPattern 마스크 패턴 번호
    @param x 가로 위치
    @param y 세로 위치
    @return true 패턴 적용됨, false 그렇지 않음 */
  static boolean isMaskApplied(int maskPattern, int x, int y) {
    boolean result;
    // Any number outside 0 to 7 throws instead of returning false.
    switch (maskPattern) {
      case 0:  result = (y+x) % 2 == 0;  break;
      case 1:  result = y % 2 == 0;      break;
      case 2:  result = x % 3 == 0;      break;
      case 3:  result = (y+x) % 3 == 0;  break;
      case 4:  result = (y/2+x/3) % 2 == 0;  break;
      case 5:  result = ((y*x) & 1) + (y*x)%3 == 0;  break;
      case 6:  result = ((((y*x) & 1) + ((y*x)%3)) & 1) == 0;  break;
      case 7:  result = (((y*x)%3 + ((y+x) & 1)) & 1) == 0; break;
      default: throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return result;
  }

  /**
   * 지정된 "출발", "도착" 위치 사이의 영역이 0(없음)으로 채워져 있는 지 확인
   *
   * @param input - 마스크 패턴을 적용한 데이터가 아닌 부분의 매트릭스
   * @param startOffset - 영역의 시작 위치
   * @param endOffset - 영역의 도착 위치
   * @return true - 검사 통과, false : 검사 실패
   */
  private static boolean isRangeClear(final byte[] input,
                                      final int startOffset,
                                      final int endOffset) {
    // The range is clipped to the row, so only cells inside it are checked; for example, x=2 gives
    // -4..2 and checks cells 0 and 1.
    final int start = Math.max(startOffset, 0);
    final int end = Math.min(endOffset, input.length);
    for (int i = start; i < end; i++) {
      if (input[i] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * 지정된 "column" ~ "시작 rowOffset" ~ "끝 rowOffset" 사이에 0으로만 채워져 있는 지 확인
   *
   * @param input - 마스크 패턴을 적용한 데이터가 아닌 부분의 매트릭스
   * @param column - 검사할 열
   * @param startRowOffset - 세로 추출 영역의 시작 위치
   * @param endRowOffset - 세로 추출 영역의 도착 위치
   * @return true - 검사 통과, false : 검사 실패
   */
  private static boolean isColumnRangeClear(final byte[][] input, final int column,
                                            final int startRowOffset,
                                            final int endRowOffset) {
    // The rows are clipped as in isRangeClear; a range that lies wholly outside the matrix counts
    // as clear.
    final int start = Math.max(startRowOffset, 0);
    final int end = Math.min(endRowOffset, input.length);
    for (int i = start; i < end; i++) {
      if (input[i][column] == 1) {
        return false;
      }
    }
    return true;
  }

  // 블록 패턴의 갯수를 확인하여 감점
  static int blockPenalty(final QrMatrix maskMatrix) {
    final byte[][] input = maskMatrix.getArray();
    final int width = maskMatrix.getWidth();
    final int height = maskMatrix.getHeight();
    int penalties = 0;
    int x;
    int y;

    // 2x2 블록의 네 칸이 모두 같은 값이면 블록 하나당 3점 감점
    for (y = 0; y < height - 1; y++) {
      for (x = 0; x < width - 1; x++) {
        final byte sample = input[y][x];
        if (sample == input[y][x + 1]
                && sample == input[y + 1][x]
                && sample == input[y + 1][x + 1]) {
          penalties++;
        }
      }
    }
    return penalties * 3;
  }

  // 파인더 패턴과 비슷한 1:1:3:1:1 패턴을 찾아서 감점
  static int finderPatternPenalty(final QrMatrix maskMatrix) {
    final byte[][] input = maskMatrix.getArray();
    final int width = maskMatrix.getWidth();
    final int height = maskMatrix.getHeight();
    int numPenalties = 0;
    int x, y;
    // The pattern spans seven cells, x to x+6; the check keeps x+6 inside the row or column.
    final int subLength = 6;  // 패턴 첫 칸에서 마지막 칸까지의 거리

    for (y = 0; y < height; y++) {
      for (x = 0; x < width; x++) {
        byte[] pb = input[y];

        // 가로 방향 확인
        if (x + subLength < width
                && pb[x] == 1 && pb[x + 1] == 0
                && pb[x + 2] == 1
                && pb[x + 3] == 1
                && pb[x + 4] == 1
                && pb[x + 5] == 0
                && pb[x + 6] == 1) {
          // 패턴 앞 또는 뒤의 4칸이 비어 있으면 감점
          if (isRangeClear(pb, x - 4, x)
                  || isRangeClear(pb, x + 7, x + 11)) {
            numPenalties++;   // 감점
          }
        }
        // 세로 방향 확인
        if (y + subLength < height
                && input[y][x] == 1
                && input[y + 1][x] == 0
                && input[y + 2][x] == 1
                && input[y + 3][x] == 1
                && input[y + 4][x] == 1
                && input[y + 5][x] == 0
                && input[y + 6][x] == 1
                && (isColumnRangeClear(input, x, y - 4, y)
                || isColumnRangeClear(input, x,
                  y + 7, y + 11))) {
          numPenalties++;     // 감점
        }
      }
    }
    // Each match costs 40 points; a pattern with clear space on both sides still counts only once
    // per direction.
    return numPenalties * 40;   // 감점
  }

  /**
   * Gives 10 points for each whole 5% the dark share is away from 50%; an empty matrix throws
   * ArithmeticException on the division.
   */
  static int balancePenalty(final QrMatrix maskMatrix) {
    final byte[][] input = maskMatrix.getArray();
    final int width = maskMatrix.getWidth();
    final int height = maskMatrix.getHeight();
    int numDarkCells = 0;
    int x;
    int y;
    final int balancePenalty = 10;

    for (y = 0; y < height; y++) {
      final byte[] bits = input[y];
      for (x = 0; x < width; x++) {
        if (bits[x] == 1) {
          numDarkCells += 1;
        }
      }
    }
    final int numTotalCells = maskMatrix.getHeight() * maskMatrix.getWidth();
    // |2d - t| * 10 / t equals the deviation from half in 5% steps; for example, 441 cells with
    // 300 dark gives 1590 / 441 = 3, so 30 points.
    final int fivePercentVariances = Math.abs(numDarkCells * 2 - numTotalCells) * 10;
    final int fivePercentCount = fivePercentVariances / numTotalCells;
    return fivePercentCount * balancePenalty;
  }
}
