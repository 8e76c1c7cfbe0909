/*
 * JUnit 4 tests of the HR login extension: resolving the real business user ID, and checking a
 * user ID against a phone or against a user name and password.
 */
package kd.sihc.soeem.mservice.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoeemBizLoginServiceTest {

    private final SoeemBizLoginService service = new SoeemBizLoginService();

    @Test
    public void getRealBizUserIdByPhone() {
        // Type "1" with user 11 gives 112 for one phone but returns 11 unchanged for another.
        assertEquals("112", service.getRealBizUserId("11", "1", "13800000002"));
        assertEquals("11", service.getRealBizUserId("11", "1", "13900000001"));
        assertEquals("31", service.getRealBizUserId("31", "1", "13700000001"));
    }

    @Test
    public void getRealBizUserIdByAccount() {
        // Under type "3" the same account gives 114 or 113 depending on the given ID.
        assertEquals("114", service.getRealBizUserId("901", "3", "anon01"));
        assertEquals("113", service.getRealBizUserId("902", "3", "anon01"));
    }

    @Test
    public void checkUserIdAndPhone() {
        assertTrue(service.checkUserIdAndPhone("11", "13800000002"));
        assertFalse(service.checkUserIdAndPhone("11", "13900000001"));
        assertTrue(service.checkUserIdAndPhone("31", "13700000001"));
        // An empty phone must fail the check.
        assertFalse(service.checkUserIdAndPhone("11", ""));
    }

    @Test
    public void checkUserIdAndUserNamePassword() {
        assertTrue(service.checkUserIdAndUserNamePassword("114", "anon01", "pw114"));
        assertFalse(service.checkUserIdAndUserNamePassword("114", "anon01", "pw113"));
        assertFalse(service.checkUserIdAndUserNamePassword("999", "anon01", "pw114"));
    }
}
