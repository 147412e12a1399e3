package app.plans

/** One active service of the customer's plan, as the host's MyPlanRepo lists it. */
class MyPlanService
