/*
 * Stateless EJB of lookups around system users: the user by login name or id, the user's module
 * permissions as SystemUserModuleDO objects, the sections of an application, one section by id,
 * and a capped login-name autocomplete. Every method runs in its own new transaction, so any
 * caller's transaction is suspended for the call and these reads commit or roll back on their own.
 */
package org.dorlanix.security.bean;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.dorlanix.security.domain.SectionIdNameDO;
import org.dorlanix.security.domain.SystemUserDO;
import org.dorlanix.security.domain.SystemUserModuleDO;
import org.dorlanix.security.entity.Section;
import org.dorlanix.security.entity.SystemUserModule;
import org.dorlanix.security.local.SystemUserUtilLocal;
import org.dorlanix.security.remote.SystemUserUtilRemote;

/**
 * REQUIRES_NEW on the class applies to every business method below.
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
public class SystemUserUtilBean implements SystemUserUtilRemote, SystemUserUtilLocal {
		@PersistenceContext(name = "newsecurity")
    private EntityManager manager;

    /**
     * getSingleResult throws NoResultException when no user has the login name and
     * NonUniqueResultException when several do; neither is caught here.
     */
    public SystemUserDO getSystemUser(String loginName) {
      Query query;
      
      query = manager.createNamedQuery("SystemUser.SystemUserDOByLoginName");
      query.setParameter("loginName", loginName);
      return (SystemUserDO) query.getSingleResult();
  		
    }

    /**
     * Same contract as the login-name lookup, keyed on the user id.
     */
    public SystemUserDO getSystemUser(Integer id) {
      Query query;
      
      query = manager.createNamedQuery("SystemUser.SystemUserDOById");
      query.setParameter("id", id);
      return (SystemUserDO) query.getSingleResult();
    }

    /**
     * Copies each SystemUserModule entity into a DO, including the clause text; the DO's delete
     * flag is left null. A null result list gives a null return, and an empty one gives an empty
     * list.
     */
    public List<SystemUserModuleDO> getSystemUserModules(Integer systemUserId) {
  		Query                         query;
  		SystemUserModule              nextUserModule;
      List<SystemUserModuleDO>      sysUserModuleDOList;
  		SystemUserModuleDO            nextUserModuleDO;
      List 											userModuleList;

      query = manager.createNamedQuery("SystemUserModule.SystemUserModuleListBySysUserId");
      query.setParameter("systemUserId", systemUserId);
      userModuleList = query.getResultList();
      nextUserModule = null;
      sysUserModuleDOList = null;

  		if (userModuleList != null) {
        sysUserModuleDOList = new ArrayList<SystemUserModuleDO>();
  			for (int iter = 0; iter < userModuleList.size(); iter++) {
  			  nextUserModule = (SystemUserModule) userModuleList.get(iter);
  				nextUserModuleDO = new SystemUserModuleDO();
  				nextUserModuleDO.setId(nextUserModule.getId());
  				nextUserModuleDO.setSystemUserId(nextUserModule.getSystemUserId());
  				nextUserModuleDO.setSystemModuleId(nextUserModule.getSystemModuleId());
  				nextUserModuleDO.setHasAdd(nextUserModule.getHasAdd());
  				nextUserModuleDO.setHasSelect(nextUserModule.getHasSelect());
  				nextUserModuleDO.setHasUpdate(nextUserModule.getHasUpdate());
  				nextUserModuleDO.setHasDelete(nextUserModule.getHasDelete());
  				nextUserModuleDO.setClause(nextUserModule.getClause());
  				sysUserModuleDOList.add(nextUserModuleDO);
  			}
  			return sysUserModuleDOList;
  		}
  		return sysUserModuleDOList;
    }
    
    /**
     * On any query failure the stack trace is printed and null is returned, so callers must tell
     * null apart from an empty list.
     */
    public List<SectionIdNameDO> getSections(String applicationName) {
      Query                      query;
      
      query = manager.createNamedQuery("Section.SectionIdNameDOListByAppName");
      query.setParameter("name", applicationName);

      try {
  			return query.getResultList();
  		} catch (Exception ex) {
  		  ex.printStackTrace();
  		} 
  		return null;
    }
    
    /**
     * Returns null both when the section does not exist and when the query fails, since
     * getSingleResult's exceptions are caught here.
     */
    public SectionIdNameDO getSection(Integer sectionId) {
      Query                      query;
      Section                    section;
      SectionIdNameDO            secIdNameDO;
      
      query = manager.createNamedQuery("Section.SectionById");
      query.setParameter("id", sectionId);
      secIdNameDO = null;

      try {
        section = (Section)query.getSingleResult();
        secIdNameDO = new SectionIdNameDO();
        secIdNameDO.setId(section.getId());
        secIdNameDO.setName(section.getName());
        return secIdNameDO;
      } catch (Exception ex) {
        ex.printStackTrace();
      } 
      return null;
    }
    
    /**
     * The login name is bound unchanged, so any partial matching must come from the named query;
     * setMaxResults caps how many users come back.
     */
    public List<SystemUserDO> systemUserAutocompleteByLoginName(String loginName, int maxResults) {
  		Query                         query;
  		 
  		query = manager.createNamedQuery("SystemUser.SystemUserAutoByLoginName");
  		query.setParameter("loginName", loginName);
  		query.setMaxResults(maxResults);
  		return query.getResultList();
    }
}
