/*
 * Stateless EJB that reads, saves, deletes and validates the section permission rows of a system
 * user through the "newsecurity" persistence context. Reads copy each SystemUserSection entity
 * into a SystemUserSectionDO field by field. updateSystemUserSections does the reverse: it
 * persists new rows and queues flagged rows for removal through removeSystemUserSection. Bulk
 * removal is offered per user or per section, each loading the matching entities by named query
 * and removing them one by one. validateSystemUserSections does not touch the database and only
 * appends errors to a list the caller passes in.
 */
package org.dorlanix.security.bean;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.dorlanix.gwt.common.TableFieldErrorException;
import org.dorlanix.security.domain.SystemUserSectionDO;
import org.dorlanix.security.domain.SystemUserSectionTableRowDO;
import org.dorlanix.security.entity.SystemUserSection;
import org.dorlanix.security.local.SystemUserSectionLocal;
import org.dorlanix.security.remote.SystemUserSectionRemote;

@Stateless
public class SystemUserSectionBean implements   SystemUserSectionRemote, SystemUserSectionLocal {
		/**
		 * Injected by the container; the bean keeps no other state, so any pooled instance can
		 * serve any call.
		 */
		@PersistenceContext(name = "newsecurity")
    private EntityManager manager;

    /**
     * Returns one DO per entity the named query finds for the user, in query order; an empty
     * result gives an empty list, and null comes back only if the result list itself is null.
     */
    public List<SystemUserSectionDO> getSystemUserSections(Integer systemUser) {
  		Query                         query;
  		SystemUserSection             nextUserSection;
      List<SystemUserSectionDO>     sysUserSectionDOList;
  		SystemUserSectionDO           nextUserSectionDO;
      List 											userSectionList;
      
      query = manager.createNamedQuery("SystemUserSection.SystemUserSectionListBySysUserId");
      query.setParameter("systemUserId", systemUser);
      userSectionList = query.getResultList();
      sysUserSectionDOList = null;
      
  		if (userSectionList != null) {
  		  nextUserSection = null;
        sysUserSectionDOList = new ArrayList<SystemUserSectionDO>();
  			for (int iter = 0; iter < userSectionList.size(); iter++) {
  			  // The raw list is cast per element, so the named query must select SystemUserSection
  			  // entities or this line throws ClassCastException.
  			  nextUserSection = (SystemUserSection) userSectionList.get(iter);
  				nextUserSectionDO = new SystemUserSectionDO();
  				nextUserSectionDO.setId(nextUserSection.getId());
  				nextUserSectionDO.setSystemUser(nextUserSection.getSystemUserId());
  				nextUserSectionDO.setSectionId(nextUserSection.getSectionId());
  				nextUserSectionDO.setHasAssign(nextUserSection.getHasAssign());
  				nextUserSectionDO.setHasCancel(nextUserSection.getHasCancel());
  				nextUserSectionDO.setHasComplete(nextUserSection.getHasComplete());
  				nextUserSectionDO.setHasRelease(nextUserSection.getHasRelease());
  				nextUserSectionDO.setHasView(nextUserSection.getHasView());
  				sysUserSectionDOList.add(nextUserSectionDO);
  			}
  			return sysUserSectionDOList;
  		}
  		return sysUserSectionDOList;
    }
    
    /**
     * Rows with a null id are new and get persisted. Rows with an id are loaded managed entities,
     * so their setters take effect at commit without a merge. Deletes run after the loop.
     * An exception is rethrown as an EJBException, so the container rolls the whole save back.
     */
    public void updateSystemUserSections(List<SystemUserSectionDO> sysUserSectionDOList, Integer systemUser) {
  		SystemUserSection             systemUserSection;
  		SystemUserSectionDO           sysUserSectionDO;
  		ArrayList<SystemUserSectionDO>   deleteList;
  		
  		systemUserSection = null;
  		sysUserSectionDO = null;
  		deleteList = null;
  		
  		try {
  		  if (sysUserSectionDOList != null) {
  		    for (int iter = 0; iter < sysUserSectionDOList.size(); iter++) {
            sysUserSectionDO = sysUserSectionDOList.get(iter);
            // A null id marks a row the client added; any other id is loaded so the edits land on
            // the managed entity.
            if (sysUserSectionDO.getId() == null) {
              systemUserSection = new SystemUserSection();
            } else {
              // If the id has no row, find returns null and the setters below throw, which fails
              // the whole save.
              systemUserSection = manager.find(SystemUserSection.class, sysUserSectionDO.getId());
            }
            // The user id always comes from the parameter, not from the row, so every saved row is
            // tied to the user being edited.
            systemUserSection.setSystemUserId(systemUser);
            systemUserSection.setSectionId(sysUserSectionDO.getSectionId());
            systemUserSection.setHasAssign(sysUserSectionDO.getHasAssign());
            systemUserSection.setHasCancel(sysUserSectionDO.getHasCancel());
            systemUserSection.setHasComplete(sysUserSectionDO.getHasComplete());
            systemUserSection.setHasRelease(sysUserSectionDO.getHasRelease());
            systemUserSection.setHasView(sysUserSectionDO.getHasView());
            // A flagged row still has its fields set above; for a loaded entity those changes are
            // pending until it is removed.
            if (Boolean.TRUE.equals(sysUserSectionDO.getDelete())) {
              if (deleteList == null)
                deleteList = new ArrayList<SystemUserSectionDO>();
              // A new row flagged for delete has nothing stored, so it is neither queued nor
              // persisted and simply drops out. Example: rows with ids null, 7 and 9, where null
              // and 7 are flagged, give an update of 9 and a delete of 7.
              if (sysUserSectionDO.getId() != null)
                deleteList.add(sysUserSectionDO);
            } else if (systemUserSection.getId() == null)
              manager.persist(systemUserSection);
          }
          // Removal waits until every row is handled, so all edits and inserts are issued before
          // any delete.
          if (deleteList != null) {
            for (int iter = 0; iter < deleteList.size(); iter++) {
              // removeSystemUserSection prints and swallows its own failures, so a failed delete
              // does not reach the EJBException below and the rest of the save stands.
              removeSystemUserSection(deleteList.get(iter).getId());  
            }
          }
  		  }
      } catch (Exception ex) {
          throw new EJBException(ex);
      }
    }
    
    /**
     * Removes every section row of the user; any failure is printed and the method returns
     * normally, so the caller gets no signal of it.
     */
    public void removeSystemUserSections(Integer systemUserId) {
      Query              query;
      SystemUserSection  nextUserSection;
      List  userSectionList;
      
      try {
        query = manager.createNamedQuery("SystemUserSection.SystemUserSectionListBySysUserId");
        query.setParameter("systemUserId", systemUserId);
        userSectionList = query.getResultList();
        if (userSectionList != null) {
          nextUserSection = null;
          for (int iter = 0; iter < userSectionList.size(); iter++) {
            nextUserSection = (SystemUserSection) userSectionList.get(iter);
            manager.remove(nextUserSection);
          }
        }
  		} catch (Exception ex) {
  		    ex.printStackTrace();
  		} 
    }    

    /**
     * Same as the per-user removal but keyed on the section id, so every user's grant for that
     * section is removed.
     */
    public void removeSystemUserSectionsForSection(Integer sectionId) {
      Query              query;
      SystemUserSection  nextUserSection;
      List  userSectionList;
      
      try {
        query = manager.createNamedQuery("SystemUserSection.SystemUserSectionListBySectionId");
        query.setParameter("sectionId", sectionId);
        userSectionList = query.getResultList();
        if (userSectionList != null) {
          nextUserSection = null;
          for (int iter = 0; iter < userSectionList.size(); iter++) {
            nextUserSection = (SystemUserSection) userSectionList.get(iter);
            manager.remove(nextUserSection);
          }
        }
      } catch (Exception ex) {
          ex.printStackTrace();
      } 
    }    

    /**
     * Looks the row up again by id instead of reusing the entity from the save loop;
     * getSingleResult throws when no row or several rows match, and that is caught and printed
     * here.
     */
    private void removeSystemUserSection(Integer id) {
      Query                     query;
      SystemUserSection         sysUserSection;

      query = manager.createNamedQuery("SystemUserSection.SystemUserSectionById");
      query.setParameter("id", id);
      try {
        sysUserSection = (SystemUserSection)query.getSingleResult();
        manager.remove(sysUserSection);
      } catch (Exception ex) {
          ex.printStackTrace();
      }        
    }

    /**
     * The named query builds the SystemUserSectionTableRowDO rows itself, so the list is returned
     * without conversion and its shape is fixed by that query.
     */
    public List<SystemUserSectionTableRowDO> getTableRows(Integer systemUser) {
        Query     query;
    
        query = manager.createNamedQuery("SystemUserSection.SystemUserSectionTableRowDOs");
        query.setParameter("systemUserId", systemUser);
    		return query.getResultList();
    }
    
    /**
     * Appends one TableFieldErrorException per problem, carrying the row's index in the list; it
     * never clears exceptionList, so errors from earlier checks stay.
     */
    public void validateSystemUserSections(List<SystemUserSectionDO> userSecDOList, List<Exception> exceptionList) {
      SystemUserSectionDO                userSecDO;
      int                                permitCnt;
      
      if (userSecDOList != null) {
        for (int iter = 0; iter < userSecDOList.size(); iter++) {
          userSecDO = userSecDOList.get(iter);
          // count the granted permissions; a row with none granted is an error
          permitCnt = 5;
          if ("Y".equals(userSecDO.getHasView()) != true) {
          	// View is required on every row, so its absence is reported on its own even when other
          	// flags are set.
          	exceptionList.add(new TableFieldErrorException("viewPermRequiredException", iter, "systemUserSection.hasView"));
          	permitCnt--;
          }
          if ("Y".equals(userSecDO.getHasAssign()) != true)
            permitCnt--;
          if ("Y".equals(userSecDO.getHasCancel()) != true)
            permitCnt--;
          if ("Y".equals(userSecDO.getHasComplete()) != true)
            permitCnt--;
          if ("Y".equals(userSecDO.getHasRelease()) != true)
            permitCnt--;
          // Zero means all five flags are unset; since view is then unset too, such a row gets
          // both errors. Example: all "N" gives 5-5=0 and two errors, while only view unset gives
          // 4 and one error.
          if (permitCnt == 0)
            exceptionList.add(new TableFieldErrorException("allUncheckedException", iter, "systemUserSection.hasView"));
        }
      }
   }
}
