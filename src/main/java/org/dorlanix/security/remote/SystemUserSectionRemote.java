/*
 * Remote counterpart of the local section-rights interface, with the same six operations.
 */
package org.dorlanix.security.remote;

import java.util.List;

import javax.ejb.Remote;

import org.dorlanix.security.domain.SystemUserSectionDO;
import org.dorlanix.security.domain.SystemUserSectionTableRowDO;

@Remote
public interface SystemUserSectionRemote {
  List<SystemUserSectionDO> getSystemUserSections(Integer systemUser);

  /**
   * Rows flagged delete are removed and the rest are inserted or updated; the tests pass the user
   * id here, not on each row.
   */
  void updateSystemUserSections(List<SystemUserSectionDO> sysUserSectionDOList, Integer systemUser);

  void removeSystemUserSections(Integer systemUserId);

  void removeSystemUserSectionsForSection(Integer sectionId);

  List<SystemUserSectionTableRowDO> getTableRows(Integer systemUser);

  void validateSystemUserSections(List<SystemUserSectionDO> userSecDOList, List<Exception> exceptionList);
}
