package ru.yandex.searchlib.notification;

/** The bar notification as a component of the library: it makes the controller that shows the bar. */
public interface BarComponent {
    NotificationController createController();
}
