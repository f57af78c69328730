package com.almelin.student.other.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password rule that the password login and register screens check before they call the server. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    @Test
    public void passwordNeedsEightLowerCaseLettersAndDigitsWithOneOfEach() {
        // Each failing case breaks one rule: seven characters, no digit, no letter, an upper-case
        // letter, or empty input.
        assertTrue(DataUtils.regPass("abcd1234"));
        assertFalse(DataUtils.regPass("abc1234"));
        assertFalse(DataUtils.regPass("abcdefgh"));
        assertFalse(DataUtils.regPass("12345678"));
        assertFalse(DataUtils.regPass("Abcd1234"));
        assertFalse(DataUtils.regPass(""));
    }
}
