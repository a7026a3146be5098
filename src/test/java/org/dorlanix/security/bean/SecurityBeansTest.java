/*
 * Integration tests that start an embedded EJB container over an in-memory HSQLDB database, seed
 * it once through plain JDBC, then drive the lookup and section-rights beans through their local
 * interfaces. Tests that write section rows each use their own user id, from 10 to 13, because
 * every test shares one database and would otherwise see the others' rows.
 */
package org.dorlanix.security.bean;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;

import org.dorlanix.gwt.common.TableFieldErrorException;
import org.dorlanix.security.domain.SystemUserDO;
import org.dorlanix.security.domain.SystemUserModuleDO;
import org.dorlanix.security.domain.SystemUserSectionDO;
import org.dorlanix.security.domain.SystemUserSectionTableRowDO;
import org.dorlanix.security.local.SystemUserSectionLocal;
import org.dorlanix.security.local.SystemUserUtilLocal;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SecurityBeansTest {
  /**
   * Shared by the container's data source and by seed, so the rows inserted over JDBC are the ones
   * the beans read.
   */
  private static final String URL = "jdbc:hsqldb:mem:security";
  private static EJBContainer container;

  @EJB
  SystemUserUtilLocal util;
  @EJB
  SystemUserSectionLocal sections;

  @BeforeClass
  public static void start() throws Exception {
    Properties p = new Properties();
    // Declares a DataSource resource named newsecurity on the same URL.
    p.put("newsecurity", "new://Resource?type=DataSource");
    p.put("newsecurity.JdbcUrl", URL);
    container = EJBContainer.createEJBContainer(p);
    // Seeding comes after the container starts and relies on the tables already existing at that
    // URL.
    seed("INSERT INTO Application (id, name) VALUES (?, ?)", 1, "app", 2, "other");
    // Sections 1 and 2 belong to app and section 3 to other, so listing app yields two sections.
    seed("INSERT INTO Section (id, name, application_id) VALUES (?, ?, ?)", 1, "Billing", 1, 2, "Admin", 1, 3, "Misc", 2);
    seed("INSERT INTO SystemUser (id, loginName) VALUES (?, ?)", 1, "alice", 2, "albert", 3, "bob");
    // Only user 1 gets a module row; user 3 has none, which listsModuleRights checks.
    seed("INSERT INTO SystemUserModule (systemUserId, systemModuleId, hasSelect, hasAdd, hasUpdate, hasDelete, clause)"
        + " VALUES (?, ?, ?, ?, ?, ?, ?)", 1, 7, "Y", "N", "Y", "N", "x = 1");
  }

  /** Runs the statement once for each group of as many values as it has parameters. */
  private static void seed(String sql, Object... values) throws Exception {
    try (Connection c = DriverManager.getConnection(URL, "sa", ""); PreparedStatement ps = c.prepareStatement(sql)) {
      // n is the parameter count. Value i goes to parameter i % n + 1, and the statement runs
      // after every n-th value, so nine values for a three-parameter insert run it at i = 2, 5 and
      // 8.
      int n = ps.getParameterMetaData().getParameterCount();
      for (int i = 0; i < values.length; i++) {
        ps.setObject(i % n + 1, values[i]);
        if (i % n == n - 1)
          ps.executeUpdate();
      }
    }
  }

  @AfterClass
  public static void stop() {
    container.close();
  }

  @Before
  public void inject() throws Exception {
    // Binding this instance under inject makes the container fill its @EJB fields before every
    // test.
    container.getContext().bind("inject", this);
  }

  /**
   * Builds a row to send, with no user set. Each letter in flags (v, a, c, o, r) turns one flag to
   * "Y", so "va" grants view and assign and "" grants nothing.
   */
  private static SystemUserSectionDO row(Integer id, Integer sectionId, String flags) {
    SystemUserSectionDO row = new SystemUserSectionDO();
    row.setId(id);
    row.setSectionId(sectionId);
    row.setHasView(flags.contains("v") ? "Y" : "N");
    row.setHasAssign(flags.contains("a") ? "Y" : "N");
    row.setHasCancel(flags.contains("c") ? "Y" : "N");
    row.setHasComplete(flags.contains("o") ? "Y" : "N");
    row.setHasRelease(flags.contains("r") ? "Y" : "N");
    return row;
  }

  @Test
  public void findsUsersByLoginNameAndId() {
    assertEquals(Integer.valueOf(1), util.getSystemUser("alice").getId());
    assertEquals("albert", util.getSystemUser(2).getLoginName());
    try {
      util.getSystemUser("nobody");
      fail();
    } catch (EJBException expected) {
    }
  }

  @Test
  public void listsModuleRights() {
    List<SystemUserModuleDO> modules = util.getSystemUserModules(1);
    assertEquals(1, modules.size());
    assertEquals(Integer.valueOf(7), modules.get(0).getSystemModuleId());
    assertEquals("x = 1", modules.get(0).getClause());
    assertNull(modules.get(0).getDelete());
    assertTrue(util.getSystemUserModules(3).isEmpty());
  }

  @Test
  public void findsSections() {
    assertEquals("Admin", util.getSections("app").get(0).getName());
    assertEquals(2, util.getSections("app").size());
    assertEquals("Billing", util.getSection(1).getName());
    assertNull(util.getSection(99));
  }

  @Test
  public void autocompletesLoginNamesByPrefix() {
    // Prefix al matches alice and albert; a limit of 1 cuts the result to one.
    assertEquals(2, util.systemUserAutocompleteByLoginName("al", 10).size());
    assertEquals(1, util.systemUserAutocompleteByLoginName("al", 1).size());
    List<SystemUserDO> users = util.systemUserAutocompleteByLoginName("b", 10);
    assertEquals(1, users.size());
    assertEquals("bob", users.get(0).getLoginName());
  }

  @Test
  public void savesUpdatesAndDeletesSectionRows() {
    // User 10 is not a seeded user, yet its rows are stored.
    sections.updateSystemUserSections(Arrays.asList(row(null, 1, "v"), row(null, 2, "va")), 10);
    List<SystemUserSectionDO> saved = sections.getSystemUserSections(10);
    assertEquals(2, saved.size());
    assertEquals(Integer.valueOf(10), saved.get(0).getSystemUser());

    // A new row marked delete is simply not stored.
    SystemUserSectionDO dropped = row(null, 3, "v");
    dropped.setDelete(true);
    SystemUserSectionDO removed = row(saved.get(0).getId(), 1, "v");
    removed.setDelete(true);
    // Removes the first saved row, changes the second from va to vc and drops the marked new row,
    // which leaves a single row for section 2.
    sections.updateSystemUserSections(Arrays.asList(removed, row(saved.get(1).getId(), 2, "vc"), dropped), 10);
    saved = sections.getSystemUserSections(10);
    assertEquals(1, saved.size());
    assertEquals(Integer.valueOf(2), saved.get(0).getSectionId());
    assertEquals("Y", saved.get(0).getHasCancel());
    assertEquals("N", saved.get(0).getHasAssign());

    // A row with id -1 matches no stored row and makes the call fail; the count staying at 1 shows
    // the new row sent in the same call was not kept either.
    try {
      sections.updateSystemUserSections(Arrays.asList(row(null, 1, "v"), row(-1, 3, "v")), 10);
      fail();
    } catch (EJBException expected) {
    }
    assertEquals(1, sections.getSystemUserSections(10).size());
  }

  @Test
  public void tableRowsLineUpWithRows() {
    // Both lists come back in id order, so entry i of one matches entry i of the other.
    sections.updateSystemUserSections(Arrays.asList(row(null, 1, "v"), row(null, 2, "v")), 11);
    List<SystemUserSectionTableRowDO> table = sections.getTableRows(11);
    List<SystemUserSectionDO> rows = sections.getSystemUserSections(11);
    assertEquals(2, table.size());
    assertEquals("Billing", table.get(0).getSectionName());
    for (int i = 0; i < 2; i++)
      assertEquals(rows.get(i).getId(), table.get(i).getId());
  }

  @Test
  public void removesRowsOfUserAndOfSection() {
    sections.updateSystemUserSections(Arrays.asList(row(null, 1, "v"), row(null, 3, "v")), 12);
    sections.updateSystemUserSections(Arrays.asList(row(null, 3, "v")), 13);
    // Removing by section clears section 3 for both users 12 and 13 and leaves user 12's section 1
    // row.
    sections.removeSystemUserSectionsForSection(3);
    assertEquals(1, sections.getSystemUserSections(12).size());
    assertTrue(sections.getSystemUserSections(13).isEmpty());
    sections.removeSystemUserSections(12);
    assertTrue(sections.getSystemUserSections(12).isEmpty());
  }

  @Test
  public void validatesViewAndAnyRight() {
    List<Exception> errors = new ArrayList<Exception>();
    // The second row has no flag at all and the third grants release without view; the first error
    // is not checked. Row numbers are zero-based positions in the sent list.
    sections.validateSystemUserSections(Arrays.asList(row(null, 1, "v"), row(null, 1, ""), row(null, 1, "r")), errors);
    assertEquals(3, errors.size());
    TableFieldErrorException error = (TableFieldErrorException) errors.get(1);
    assertEquals("allUncheckedException", error.getMessage());
    assertEquals(1, error.getRow());
    assertEquals("systemUserSection.hasView", error.getFieldName());
    assertEquals("viewPermRequiredException", errors.get(2).getMessage());
    assertEquals(2, ((TableFieldErrorException) errors.get(2)).getRow());
  }
}
