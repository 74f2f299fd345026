/*
 * Pins QrMaskPenalty's four penalty rules and its eight mask conditions on small matrices built
 * from strings of 0 and 1. Each rule has its own test of hand-counted cases.
 */
package app.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QrMaskPenaltyTest {

    /** A matrix from rows of '0' and '1'. */
    private static QrMatrix matrix(String... rows) {
        // Width comes from the first row, so every row must be as long; a longer row would overrun
        // its byte array.
        QrMatrix m = new QrMatrix(rows[0].length(), rows.length);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                m.getArray()[y][x] = (byte) (rows[y].charAt(x) - '0');
            }
        }
        return m;
    }

    @Test
    public void runsOfFiveScoreThreeAndEachFurtherCellOne() {
        assertEquals(3, QrMaskPenalty.runPenalty(matrix("11111000")));
        // Seven light cells after one dark make one run of seven: 3 + 2 = 5.
        assertEquals(5, QrMaskPenalty.runPenalty(matrix("10000000")));
        assertEquals(5, QrMaskPenalty.runPenalty(matrix("1", "1", "1", "1", "1", "1", "1", "0")));
        assertEquals(3, QrMaskPenalty.runPenalty(matrix("0", "1", "1", "1", "1", "1")));
        assertEquals(0, QrMaskPenalty.runPenalty(matrix("1111011110")));
        // Rows and columns count apart: five rows and five columns of 5.
        assertEquals(30, QrMaskPenalty.runPenalty(matrix("00000", "00000", "00000", "00000", "00000")));
    }

    @Test
    public void eachSameColouredTwoByTwoBlockScoresThree() {
        assertEquals(12, QrMaskPenalty.blockPenalty(matrix("111", "111", "111")));
        assertEquals(3, QrMaskPenalty.blockPenalty(matrix("001", "000", "101")));
        assertEquals(0, QrMaskPenalty.blockPenalty(matrix("010", "101", "010")));
    }

    @Test
    public void finderLikePatternWithClearSpaceBeforeOrAfterScoresForty() {
        assertEquals(40, QrMaskPenalty.finderPatternPenalty(matrix("110111010000")));
        assertEquals(40, QrMaskPenalty.finderPatternPenalty(matrix("000010111011")));
        // Clear on both sides still counts once.
        assertEquals(40, QrMaskPenalty.finderPatternPenalty(matrix("000010111010000")));
        // The pattern at index 4 has a dark cell just before it and just after it, so neither side
        // has four light cells.
        assertEquals(0, QrMaskPenalty.finderPatternPenalty(matrix("000110111011000")));
        assertEquals(40, QrMaskPenalty.finderPatternPenalty(
                matrix("0", "0", "0", "0", "1", "0", "1", "1", "1", "0", "1", "1")));
        assertEquals(0, QrMaskPenalty.finderPatternPenalty(
                matrix("0", "1", "1", "0", "1", "1", "1", "0", "1", "1", "0", "1")));
    }

    @Test
    public void balanceScoresTenForEachWholeFivePercentFromHalf() {
        assertEquals(0, QrMaskPenalty.balancePenalty(matrix("11111111110000000000")));
        // 21 of 40 cells dark is 52.5%, short of a whole 5% step, so it scores 0. The next case,
        // 11 of 20, is 55% and scores 10.
        assertEquals(0, QrMaskPenalty.balancePenalty(matrix("11111111111000000000", "11111111110000000000")));
        assertEquals(10, QrMaskPenalty.balancePenalty(matrix("11111111111000000000")));
        assertEquals(20, QrMaskPenalty.balancePenalty(matrix("11111111111100000000")));
        assertEquals(100, QrMaskPenalty.balancePenalty(matrix("00000000000000000000")));
    }

    /**
     * Only the last call may throw. An AssertionError from the loop is not the expected type, so a
     * wrong mask result still fails the test.
     */
    @Test(expected = IllegalArgumentException.class)
    public void maskPatternsAtOnePointAndAnInvalidPattern() {
        // These match the standard QR mask conditions read with column 3 and row 2. For example,
        // pattern 2 (column mod 3 = 0) is true, and pattern 3 ((row + column) mod 3 = 0) is false.
        boolean[] expected = {false, true, true, false, true, true, true, false};
        for (int pattern = 0; pattern < 8; pattern++) {
            assertEquals("pattern " + pattern, expected[pattern], QrMaskPenalty.isMaskApplied(pattern, 3, 2));
        }
        QrMaskPenalty.isMaskApplied(8, 3, 2);
    }
}
