package app.notifications;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/** Builds the notifications screens' view model on the application. */
public final class NotificationsViewModelFactory implements ViewModelProvider.Factory {
	private final Application application;

	public NotificationsViewModelFactory(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		this.application = application;
	}

	@Override
	public ViewModel create(Class modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return new NotificationViewModel(application);
	}
}
