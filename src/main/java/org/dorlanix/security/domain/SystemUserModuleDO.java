/*
 * Serializable value object carrying one user's permissions on one system module between the
 * security beans and their callers. It holds the select, add, update and delete flags as strings,
 * a clause string, and a delete flag that marks the row for removal.
 */
package org.dorlanix.security.domain;

import java.io.Serializable;

public class SystemUserModuleDO implements Serializable {
  /**
   * Fixed, so serialized instances stay compatible across builds while the fields are unchanged.
   */
  private static final long serialVersionUID = -8195613830619796781L;

	protected Integer     id;
	protected Integer     systemUserId;
	protected Integer     systemModuleId;
	protected String      hasSelect;
	protected String      hasAdd;
	protected String      hasUpdate;
	protected String      hasDelete;
	protected String      clause; 
	/**
	 * Set neither by the full constructor nor by getSystemUserModules, so it stays null until a
	 * caller flags the row.
	 */
	protected Boolean 		delete;
  
	public Boolean getDelete() {
  	return delete;
  }

	public void setDelete(Boolean delete) {
  	this.delete = delete;
  }

	public SystemUserModuleDO() {
	}

	/**
	 * Arguments go select, add, update, delete in that order, then clause; delete is left null.
	 */
	public SystemUserModuleDO(Integer id, Integer systemUserId,
			Integer systemModuleId, String hasSelect, String hasAdd,
			String hasUpdate, String hasDelete, String clause) {
		super();
		this.id = id;
		this.systemUserId = systemUserId;
		this.systemModuleId = systemModuleId;
		this.hasSelect = hasSelect;
		this.hasAdd = hasAdd;
		this.hasUpdate = hasUpdate;
		this.hasDelete = hasDelete;
    this.clause = clause;
	}

	public String getHasAdd() {
		return hasAdd;
	}

	public void setHasAdd(String hasAdd) {
		this.hasAdd = hasAdd;
	}

	public String getHasDelete() {
		return hasDelete;
	}

	public void setHasDelete(String hasDelete) {
		this.hasDelete = hasDelete;
	}

	public String getHasSelect() {
		return hasSelect;
	}

	public void setHasSelect(String hasSelect) {
		this.hasSelect = hasSelect;
	}

	public String getHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(String hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSystemModuleId() {
		return systemModuleId;
	}

	public void setSystemModuleId(Integer systemModuleId) {
		this.systemModuleId = systemModuleId;
	}

	public Integer getSystemUserId() {
		return systemUserId;
	}

	public void setSystemUserId(Integer systemUserId) {
		this.systemUserId = systemUserId;
	}

  public String getClause() {
    return clause;
  }

  public void setClause(String clause) {
    this.clause = clause;
  }
}
