package app.myplan;

import app.ui.base.MyPlanRepo;
import app.ui.base.PlanRepo;

public final class MyPlanRepoProvider {

  public static final MyPlanRepoProvider INSTANCE = new MyPlanRepoProvider();

  private MyPlanRepoProvider() {
  }

  /**
   * Always returns null, so callers must cope with no PlanRepo.
   */
  public final PlanRepo getPlanRepo() {
    return null;
  }

  /**
   * Always throws, pointing to MyPlanBuilder.
   */
  public final MyPlanRepo getMyPlanRepo() {
    throw new IllegalStateException("Can not find My Plan Repo, Please provide MyPlanRepo in the MyPlanBuilder then call build method");
  }
}
