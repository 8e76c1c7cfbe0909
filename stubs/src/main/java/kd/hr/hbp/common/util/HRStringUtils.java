// Stands in for the platform's string utilities; commons-lang3 does the work.
package kd.hr.hbp.common.util;

import org.apache.commons.lang3.StringUtils;

public class HRStringUtils extends StringUtils {
}
