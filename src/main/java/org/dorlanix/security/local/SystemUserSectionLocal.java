/*
 * Local business interface for reading, saving, removing and validating one user's section rights.
 */
package org.dorlanix.security.local;

import java.util.List;

import javax.ejb.Local;

import org.dorlanix.security.domain.SystemUserSectionDO;
import org.dorlanix.security.domain.SystemUserSectionTableRowDO;

@Local
public interface SystemUserSectionLocal {
  List<SystemUserSectionDO> getSystemUserSections(Integer systemUser);

  void updateSystemUserSections(List<SystemUserSectionDO> sysUserSectionDOList, Integer systemUser);

  void removeSystemUserSections(Integer systemUserId);

  void removeSystemUserSectionsForSection(Integer sectionId);

  List<SystemUserSectionTableRowDO> getTableRows(Integer systemUser);

  /**
   * Reports problems by appending to exceptionList rather than throwing; in the test each one is a
   * TableFieldErrorException whose row is the list position.
   */
  void validateSystemUserSections(List<SystemUserSectionDO> userSecDOList, List<Exception> exceptionList);
}
