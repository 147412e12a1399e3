package app.myplan;

import app.ui.base.MyPlanRepo;
import app.ui.base.PlanRepo;

public final class MyPlanRepoProvider {

  public static final MyPlanRepoProvider INSTANCE = new MyPlanRepoProvider();
  private static MyPlanRepo myPlanRepo;

  private MyPlanRepoProvider() {
  }

  /**
   * Always returns null, so callers must cope with no PlanRepo.
   */
  public final PlanRepo getPlanRepo() {
    return null;
  }

  /** The host (its MyPlanBuilder) hands its repo in here before the plan screens open. */
  public static void setMyPlanRepo(MyPlanRepo repo) {
    myPlanRepo = repo;
  }

  /**
   * Throws, pointing to MyPlanBuilder, until the host has handed in a repo.
   */
  public static MyPlanRepo getMyPlanRepo() {
    if (myPlanRepo != null) return myPlanRepo;
    throw new IllegalStateException("Can not find My Plan Repo, Please provide MyPlanRepo in the MyPlanBuilder then call build method");
  }
}
