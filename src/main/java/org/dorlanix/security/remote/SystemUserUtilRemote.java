/*
 * Remote counterpart of the local user and section lookup interface, with the same methods.
 */
package org.dorlanix.security.remote;

import java.util.List;

import javax.ejb.Remote;

import org.dorlanix.security.domain.SectionIdNameDO;
import org.dorlanix.security.domain.SystemUserDO;
import org.dorlanix.security.domain.SystemUserModuleDO;

@Remote
public interface SystemUserUtilRemote {
  SystemUserDO getSystemUser(String loginName);

  SystemUserDO getSystemUser(Integer id);

  List<SystemUserModuleDO> getSystemUserModules(Integer systemUserId);

  List<SectionIdNameDO> getSections(String applicationName);

  /**
   * The test gets null for an unknown section id, while an unknown login name fails with an
   * exception.
   */
  SectionIdNameDO getSection(Integer sectionId);

  List<SystemUserDO> systemUserAutocompleteByLoginName(String loginName, int maxResults);
}
